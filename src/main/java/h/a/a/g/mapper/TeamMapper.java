package h.a.a.g.mapper;

import h.a.a.g.entity.TeamEntity;
import app.team.model.Team;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMapper {
    public Team toSummary(TeamEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // uid is carried over even though TeamEntity equality ignores it.
        return new Team(data.teamName, data.teamTag, data.teamSize, data.players, data.teamJerseyPath, data.uid);
    }
}
