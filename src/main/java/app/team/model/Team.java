/*
 * Team record with name, optional tag, size, player list, jersey path and a storage id, compared
 * and hashed by all six fields. Name, players and jersey path must be non-null; the tag may be
 * null. The five-argument and masked constructors both funnel into the full one, supplying an id
 * of 0 when none is given.
 */
package app.team.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Team {
    /**
     * The jersey path, players and teamId are mutable and all feed hashCode and equals, so
     * reassigning them, or changing players inside the list, alters a stored team's hash.
     */
    public String teamJerseyPath;
    public final int teamSize;
    public final String teamTag;
    public List<Player> players;
    public final String teamName;
    public long teamId;

    public Team(String teamName, String teamTag, int teamSize, List<Player> players, String teamJerseyPath, long teamId) {
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(players, "players");
        Intrinsics.checkNotNullParameter(teamJerseyPath, "teamJerseyPath");
        this.teamName = teamName;
        this.teamTag = teamTag;
        this.teamSize = teamSize;
        this.players = players;
        this.teamJerseyPath = teamJerseyPath;
        this.teamId = teamId;
    }

    public Team(String teamName, String teamTag, int teamSize, List<Player> players, String teamJerseyPath) {
        this(teamName, teamTag, teamSize, players, teamJerseyPath, 0L);
    }

    // Bit 0x20 of the mask means the team id was omitted and defaults to 0.
    public Team(String teamName, String teamTag, int teamSize, List players, String teamJerseyPath, long teamId, int mask) {
        // Only that one bit is tested: mask 32 with teamId 7 yields 0, mask 33 also yields 0, and
        // mask 1 keeps 7.
        this(teamName, teamTag, teamSize, players, teamJerseyPath, (mask & 32) != 0 ? 0L : teamId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Team(teamName=");
        sb.append(teamName);
        sb.append(", teamTag=");
        sb.append(teamTag);
        sb.append(", teamSize=");
        sb.append(teamSize);
        sb.append(", players=");
        sb.append(players);
        sb.append(", teamJerseyPath=");
        sb.append(teamJerseyPath);
        sb.append(", teamId=");
        sb.append(teamId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String name = teamName;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String tag = teamTag;
        int hashCode2 = (((hashCode + (tag != null ? tag.hashCode() : 0)) * 31) + teamSize) * 31;
        List<Player> list = players;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        String jerseyPath = teamJerseyPath;
        // The long id folds to an int as its high and low 32 bits XORed, so id 5 contributes 5,
        // while id 1 and id 4294967296 both contribute 1.
        return ((hashCode3 + (jerseyPath != null ? jerseyPath.hashCode() : 0)) * 31) + Long.hashCode(teamId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Team) {
                Team team = (Team) obj;
                return Intrinsics.areEqual(teamName, team.teamName) && Intrinsics.areEqual(teamTag, team.teamTag) && teamSize == team.teamSize && Intrinsics.areEqual(players, team.players) && Intrinsics.areEqual(teamJerseyPath, team.teamJerseyPath) && teamId == team.teamId;
            }
            return false;
        }
        return true;
    }
}
