package h.a.a.g.response;

import n.j.b.g;

/**
 * One jersey entry. Any of the three image and id strings may be null.
 */
public final class JerseyResponse {
    @h.f.e.p.b("gk_image")
    private String gkImage;
    @h.f.e.p.b("id")
    private String id;
    @h.f.e.p.b("image")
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
                if (g.a(this.gkImage, jerseyResponse.gkImage) && g.a(this.id, jerseyResponse.id) && g.a(this.image, jerseyResponse.image)) {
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
        // Uses the same 31-multiplier scheme over the three fields in order. A null field adds 0,
        // so three nulls hash to 0.
        int partial = ((gkImageHash * 31) + idHash) * 31;
        String image = this.image;
        return partial + (image != null ? image.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = h.c.b.a.a.v("JerseyResponse(gkImage=");
        builder.append(this.gkImage);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", image=");
        return h.c.b.a.a.q(builder, this.image, ")");
    }
}
