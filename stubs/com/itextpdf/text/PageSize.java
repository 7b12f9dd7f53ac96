// Stand-in for iText 5's com.itextpdf.text.PageSize (iText is AGPL, not used): OpenPDF's sizes.
package com.itextpdf.text;

public class PageSize {
    public static final Rectangle A4 = new Rectangle(com.lowagie.text.PageSize.A4);
}
