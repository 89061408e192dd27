/*
 * Player placed on a layout by a float x and y, carrying name, subname, jersey number, captain
 * flag and a jersey given as a Drawable or by a path. Equality and hashing cover all eight fields;
 * only jerseyPath is required non-null, so the name, subname, number and drawable may be null and
 * then hash as 0.
 */
package app.team.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class Player {
    /**
     * Mutable along with jerseyPath; changing either after a Player is stored in a hashed
     * collection changes its hash, so it can no longer be found there.
     */
    public Drawable jerseyDrawable;
    public final String jerseyNumber;
    public String jerseyPath;
    public final boolean isCaptain;
    public final float positionX;
    public final float positionY;
    public final String playerName;
    public final String playerSubname;

    public Player(String playerName, String playerSubname, String jerseyNumber, boolean isCaptain, Drawable jerseyDrawable, String jerseyPath, float positionX, float positionY) {
        Intrinsics.checkNotNullParameter(jerseyPath, "jerseyPath");
        this.playerName = playerName;
        this.playerSubname = playerSubname;
        this.jerseyNumber = jerseyNumber;
        this.isCaptain = isCaptain;
        this.jerseyDrawable = jerseyDrawable;
        this.jerseyPath = jerseyPath;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Player(playerName=");
        sb.append(playerName);
        sb.append(", playerSubname=");
        sb.append(playerSubname);
        sb.append(", jerseyNumber=");
        sb.append(jerseyNumber);
        sb.append(", isCaptain=");
        sb.append(isCaptain);
        sb.append(", jerseyDrawable=");
        sb.append(jerseyDrawable);
        sb.append(", jerseyPath=");
        sb.append(jerseyPath);
        sb.append(", x=");
        sb.append(positionX);
        sb.append(", y=");
        sb.append(positionY);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String name = playerName;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String subname = playerSubname;
        int hashCode2 = (hashCode + (subname != null ? subname.hashCode() : 0)) * 31;
        String number = jerseyNumber;
        int hashCode3 = (hashCode2 + (number != null ? number.hashCode() : 0)) * 31;
        int captainHash = isCaptain ? 1 : 0;
        int captainHashed = (hashCode3 + captainHash) * 31;
        Drawable drawable = jerseyDrawable;
        int hashCode4 = (captainHashed + (drawable != null ? drawable.hashCode() : 0)) * 31;
        String path = jerseyPath;
        // Floats enter through their raw bit patterns, matching the Float.compare test in equals,
        // so positions 0.0 and -0.0 hash differently and are unequal, while NaN positions count as
        // equal.
        return ((((hashCode4 + (path != null ? path.hashCode() : 0)) * 31) + Float.floatToIntBits(positionX)) * 31) + Float.floatToIntBits(positionY);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Player) {
                Player player = (Player) obj;
                // The drawable is compared with its own equals, so two players holding separate
                // Drawable objects for the same picture may count as different.
                return Intrinsics.areEqual(playerName, player.playerName) && Intrinsics.areEqual(playerSubname, player.playerSubname) && Intrinsics.areEqual(jerseyNumber, player.jerseyNumber) && isCaptain == player.isCaptain && Intrinsics.areEqual(jerseyDrawable, player.jerseyDrawable) && Intrinsics.areEqual(jerseyPath, player.jerseyPath) && Float.compare(positionX, player.positionX) == 0 && Float.compare(positionY, player.positionY) == 0;
            }
            return false;
        }
        return true;
    }
}
