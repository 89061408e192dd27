/*
 * Immutable value holding a flag's image, key, title and an int free marker, with equality,
 * hashing and text form built from all four fields. Construction rejects a null image, key or
 * title through Kotlin's Intrinsics checks, so every instance holds three non-null strings.
 */
package app.team.model;

import kotlin.jvm.internal.Intrinsics;

public final class Flag {
    public final String flagImage;
    public final String flagKey;
    public final String flagTitle;
    public final int isFree;

    /**
     * Each string argument is checked before any field is set, so a null throws before a partial
     * object exists; isFree accepts any int.
     */
    public Flag(String flagImage, String flagKey, String flagTitle, int isFree) {
        Intrinsics.checkNotNullParameter(flagImage, "flagImage");
        Intrinsics.checkNotNullParameter(flagKey, "flagKey");
        Intrinsics.checkNotNullParameter(flagTitle, "flagTitle");
        this.flagImage = flagImage;
        this.flagKey = flagKey;
        this.flagTitle = flagTitle;
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Flag(flagImage=");
        sb.append(flagImage);
        sb.append(", flagKey=");
        sb.append(flagKey);
        sb.append(", flagTitle=");
        sb.append(flagTitle);
        sb.append(", isFree=");
        sb.append(isFree);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String image = flagImage;
        // Fields fold in declaration order with the multiplier 31, and isFree is added last
        // without multiplying, so two flags differing only by isFree 0 versus 1 hash exactly one
        // apart.
        int hashCode = (image != null ? image.hashCode() : 0) * 31;
        String key = flagKey;
        int hashCode2 = (hashCode + (key != null ? key.hashCode() : 0)) * 31;
        String title = flagTitle;
        return ((hashCode2 + (title != null ? title.hashCode() : 0)) * 31) + isFree;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Flag) {
                Flag flag = (Flag) obj;
                return Intrinsics.areEqual(flagImage, flag.flagImage) && Intrinsics.areEqual(flagKey, flag.flagKey) && Intrinsics.areEqual(flagTitle, flag.flagTitle) && isFree == flag.isFree;
            }
            return false;
        }
        return true;
    }
}
