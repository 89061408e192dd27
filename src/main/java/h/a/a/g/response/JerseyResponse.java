/*
 * Holds one jersey entry read from JSON by Gson: an id plus image and gkImage, each mapped from
 * its JSON key with @SerializedName and exposed through a getter. equals, hashCode and toString
 * compare and print all three fields.
 */
package h.a.a.g.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class JerseyResponse {
    @SerializedName("gk_image")
    private String gkImage;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;

    public final String getGkImage() {
        return this.gkImage;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JerseyResponse) {
                JerseyResponse jerseyResponse = (JerseyResponse) other;
                // Two responses are equal when all three strings match, with two nulls counting as
                // a match.
                if (Intrinsics.areEqual(this.gkImage, jerseyResponse.gkImage) && Intrinsics.areEqual(this.id, jerseyResponse.id) && Intrinsics.areEqual(this.image, jerseyResponse.image)) {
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
        String gkImage = this.gkImage;
        int gkImageHash = gkImage != null ? gkImage.hashCode() : 0;
        String id = this.id;
        int idHash = id != null ? id.hashCode() : 0;
        // With gkImage null, an id hash of 2 and image null, the result is (0*31+2)*31+0 = 62.
        int partial = ((gkImageHash * 31) + idHash) * 31;
        String image = this.image;
        return partial + (image != null ? image.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JerseyResponse(gkImage=");
        builder.append(this.gkImage);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", image=");
        return builder.append(this.image).append(")").toString();
    }
}
