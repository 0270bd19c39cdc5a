/*
 * Holds the icon links that one page reports, for reading only. There are no setters and no
 * constructor, so Gson fills the private fields by reflection. Each getter returns whatever
 * parsing left in its field, which is null for a key the JSON lacked. All fifteen links are kept
 * apart, and nothing in this class picks among them.
 */
package ru.pelraro.portal.data.favorites;

/**
 * The icon links that the bundled findIcons.js script reports for a page, parsed by Gson from the
 * script's JSON result. Field names are the script's keys; a link the page lacks stays null.
 * favicon1..4 are the page's first four rel~="icon" links and appleTouchIcon1..9 its first nine
 * apple-touch-icon links, in document order.
 */
final class PageImages {
    private String openGraphImage;
    private String microsoftTile;
    private String favicon1;
    private String favicon2;
    private String favicon3;
    private String favicon4;
    private String appleTouchIcon1;
    private String appleTouchIcon2;
    private String appleTouchIcon3;
    private String appleTouchIcon4;
    private String appleTouchIcon5;
    private String appleTouchIcon6;
    private String appleTouchIcon7;
    private String appleTouchIcon8;
    private String appleTouchIcon9;

    public final String getOpenGraphImage() {
        return openGraphImage;
    }

    public final String getMicrosoftTile() {
        return microsoftTile;
    }

    public final String getFavicon1() {
        return favicon1;
    }

    public final String getFavicon2() {
        return favicon2;
    }

    public final String getFavicon3() {
        return favicon3;
    }

    public final String getFavicon4() {
        return favicon4;
    }

    public final String getAppleTouchIcon1() {
        return appleTouchIcon1;
    }

    public final String getAppleTouchIcon2() {
        return appleTouchIcon2;
    }

    public final String getAppleTouchIcon3() {
        return appleTouchIcon3;
    }

    public final String getAppleTouchIcon4() {
        return appleTouchIcon4;
    }

    public final String getAppleTouchIcon5() {
        return appleTouchIcon5;
    }

    public final String getAppleTouchIcon6() {
        return appleTouchIcon6;
    }

    public final String getAppleTouchIcon7() {
        return appleTouchIcon7;
    }

    public final String getAppleTouchIcon8() {
        return appleTouchIcon8;
    }

    public final String getAppleTouchIcon9() {
        return appleTouchIcon9;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as null. A page that reported only
        // favicon1=/a.ico therefore gives PageImages(openGraphImage=null, microsoftTile=null,
        // favicon1=/a.ico, favicon2=null, ...), listing all fifteen fields in declaration order.
        return "PageImages(openGraphImage=" + openGraphImage
                + ", microsoftTile=" + microsoftTile
                + ", favicon1=" + favicon1
                + ", favicon2=" + favicon2
                + ", favicon3=" + favicon3
                + ", favicon4=" + favicon4
                + ", appleTouchIcon1=" + appleTouchIcon1
                + ", appleTouchIcon2=" + appleTouchIcon2
                + ", appleTouchIcon3=" + appleTouchIcon3
                + ", appleTouchIcon4=" + appleTouchIcon4
                + ", appleTouchIcon5=" + appleTouchIcon5
                + ", appleTouchIcon6=" + appleTouchIcon6
                + ", appleTouchIcon7=" + appleTouchIcon7
                + ", appleTouchIcon8=" + appleTouchIcon8
                + ", appleTouchIcon9=" + appleTouchIcon9
                + ")";
    }
}
