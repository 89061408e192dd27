/*
 * Immutable value pairing a jersey id with its image and goalkeeper image, compared, hashed and
 * printed by all three strings, each of which construction requires to be non-null.
 */
package app.team.model;

import kotlin.jvm.internal.Intrinsics;

public final class Jersey {
    public final String gkImage;
    public final String id;
    public final String image;

    public Jersey(String gkImage, String id, String image) {
        Intrinsics.checkNotNullParameter(gkImage, "gkImage");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(image, "image");
        this.gkImage = gkImage;
        this.id = id;
        this.image = image;
    }

    @Override
    public String toString() {
        return "Jersey(gkImage=" + gkImage + ", id=" + id + ", image=" + image + ")";
    }

    @Override
    public int hashCode() {
        String gk = gkImage;
        // The hash is ((h(gkImage)*31 + h(id))*31 + h(image)), so field order matters: swapping
        // the two image strings usually gives a different hash even though the same strings
        // appear.
        int hashCode = (gk != null ? gk.hashCode() : 0) * 31;
        String identifier = id;
        int hashCode2 = (hashCode + (identifier != null ? identifier.hashCode() : 0)) * 31;
        String img = image;
        return hashCode2 + (img != null ? img.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Jersey) {
                Jersey jersey = (Jersey) obj;
                return Intrinsics.areEqual(gkImage, jersey.gkImage) && Intrinsics.areEqual(id, jersey.id) && Intrinsics.areEqual(image, jersey.image);
            }
            return false;
        }
        return true;
    }
}
