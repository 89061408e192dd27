package h.a.a.g.result;

import app.team.model.Player;

import java.util.List;

/**
 * Declares the List<? extends Player> type argument; fromJson2 reads its b field.
 */
public final class PlayerListType extends h.f.e.r.a<List<? extends Player>> {
}
