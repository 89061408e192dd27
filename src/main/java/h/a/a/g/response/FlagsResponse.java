/*
 * Holds one flag entry read from JSON by Gson, with each field bound to a snake_case key through
 * @SerializedName. The fields are private and have no setters, so Gson fills them by reflection
 * rather than through a constructor. equals, hashCode and toString cover all five fields.
 */
package h.a.a.g.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FlagsResponse {
    @SerializedName("flag_image")
    private String flagImage;
    @SerializedName("flag_key")
    private String flagKey;
    @SerializedName("flag_title")
    private String flagTitle;
    @SerializedName("id")
    private String id;
    /**
     * A missing key leaves this at 0 and the String fields at null, since Gson only sets the keys
     * it finds.
     */
    @SerializedName("is_free")
    private int isFree;

    public final String getFlagImage() {
        return this.flagImage;
    }

    public final String getFlagKey() {
        return this.flagKey;
    }

    public final String getFlagTitle() {
        return this.flagTitle;
    }

    public final int getIsFree() {
        return this.isFree;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FlagsResponse) {
                FlagsResponse flagsResponse = (FlagsResponse) other;
                // id takes part in equality even though no getter exposes it; areEqual treats two
                // nulls as equal.
                if (Intrinsics.areEqual(this.flagImage, flagsResponse.flagImage) && Intrinsics.areEqual(this.flagKey, flagsResponse.flagKey) && Intrinsics.areEqual(this.flagTitle, flagsResponse.flagTitle) && Intrinsics.areEqual(this.id, flagsResponse.id) && this.isFree == flagsResponse.isFree) {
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
        String flagImage = this.flagImage;
        int flagImageHash = flagImage != null ? flagImage.hashCode() : 0;
        String flagKey = this.flagKey;
        int flagKeyHash = flagKey != null ? flagKey.hashCode() : 0;
        String flagTitle = this.flagTitle;
        int flagTitleHash = flagTitle != null ? flagTitle.hashCode() : 0;
        String id = this.id;
        int idHash = 0;
        if (id != null) {
            idHash = id.hashCode();
        }
        // The hash folds the four string hashes and isFree with multiplier 31, and null strings
        // count as 0; for example, all strings null and isFree 1 give 1.
        return (((((((flagImageHash * 31) + flagKeyHash) * 31) + flagTitleHash) * 31) + idHash) * 31) + this.isFree;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FlagsResponse(flagImage=");
        builder.append(this.flagImage);
        builder.append(", flagKey=");
        builder.append(this.flagKey);
        builder.append(", flagTitle=");
        builder.append(this.flagTitle);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", isFree=");
        return builder.append(this.isFree).append(")").toString();
    }
}
