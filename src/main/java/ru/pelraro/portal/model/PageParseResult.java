package ru.pelraro.portal.model;

/**
 * Outcome of running a favorite page's image script and saving the image it found. The image is
 * null when the page offered none that could be saved; the page is then shown with the generated
 * stub image.
 */
public final class PageParseResult {
    private final ImageTypeAndPath image;

    public PageParseResult(ImageTypeAndPath image) {
        this.image = image;
    }

    public final ImageTypeAndPath getImage() {
        return image;
    }

    /**
     * Where the saved image came from, STUB when there is none.
     */
    public final IconSource getImageSource() {
        return image != null ? image.getImageType() : IconSource.STUB;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageParseResult)) {
            return false;
        }
        ImageTypeAndPath other = ((PageParseResult) obj).image;
        return image != null ? image.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return image != null ? image.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PageParseResult(image=" + image + ")";
    }
}
