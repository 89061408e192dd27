/*
 * Holds one stored team: a name, tag, size, jersey image path and player list, plus a mutable uid.
 * The constructor throws if the name, jersey path or player list is null, while the tag may be
 * null. Value comparison, hashing and the text form are written by hand over the five final fields
 * and agree with one another.
 */
package h.a.a.g.entity;

import app.team.model.Player;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * uid is the only mutable field. It is left out of equals, hashCode and toString, so entities
 * that differ only in uid compare equal.
 */
public final class TeamEntity {
    /**
     * Public and writable so it can be set after construction; TeamMapper copies it into the Team
     * it builds.
     */
    public int uid;
    public final String teamName;
    public final String teamTag;
    public final int teamSize;
    public final List<Player> players;
    public final String teamJerseyPath;

    /**
     * uid is not a parameter and stays 0 until it is assigned.
     */
    public TeamEntity(String teamName, String teamTag, int teamSize, String teamJerseyPath, List<Player> players) {
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(teamJerseyPath, "teamJerseyPath");
        Intrinsics.checkNotNullParameter(players, "players");
        this.teamName = teamName;
        this.teamTag = teamTag;
        this.teamSize = teamSize;
        this.teamJerseyPath = teamJerseyPath;
        this.players = players;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TeamEntity) {
                TeamEntity teamEntity = (TeamEntity) other;
                // Each object field is compared with Intrinsics.areEqual, which treats two nulls
                // as equal, so a null teamTag on both sides still matches; players compares
                // through the list's own equals.
                if (Intrinsics.areEqual(this.teamName, teamEntity.teamName) && Intrinsics.areEqual(this.teamTag, teamEntity.teamTag) && this.teamSize == teamEntity.teamSize && Intrinsics.areEqual(this.teamJerseyPath, teamEntity.teamJerseyPath) && Intrinsics.areEqual(this.players, teamEntity.players)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String teamName = this.teamName;
        int jerseyPathHash = 0;
        int teamNameHash = teamName != null ? teamName.hashCode() : 0;
        String teamTag = this.teamTag;
        int teamTagHash = teamTag != null ? teamTag.hashCode() : 0;
        // Uses the standard multiplier 31 over the fields in the same order as equals, with null
        // fields adding 0. Example: a name hash of 1, a null tag and a size of 11 give
        // ((1*31+0)*31+11)*31 = 30132 before the jersey path is added.
        int partial = ((((teamNameHash * 31) + teamTagHash) * 31) + this.teamSize) * 31;
        String teamJerseyPath = this.teamJerseyPath;
        if (teamJerseyPath != null) {
            jerseyPathHash = teamJerseyPath.hashCode();
        }
        int withJerseyPath = (partial + jerseyPathHash) * 31;
        List<Player> list = this.players;
        return withJerseyPath + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TeamEntity(teamName=");
        builder.append(this.teamName);
        builder.append(", teamTag=");
        builder.append(this.teamTag);
        builder.append(", teamSize=");
        builder.append(this.teamSize);
        builder.append(", teamJerseyPath=");
        builder.append(this.teamJerseyPath);
        builder.append(", players=");
        builder.append(this.players);
        builder.append(")");
        return builder.toString();
    }
}
