package h.a.a.g.result;

import app.team.model.Player;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Declares the List<? extends Player> type argument; fromJson2 reads its type.
 */
public final class PlayerListType extends TypeToken<List<? extends Player>> {
}
