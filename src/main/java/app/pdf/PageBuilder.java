/*
 * Builds PDF page objects and writes them out. createTitledPage turns a PageContent's title and
 * content values and a PageSize's bounds into a page, and addElement queues elements in items.
 * rotatePages walks items, defers pages numbered beyond the writer's current page into
 * delayedItems, and for the rest adds header streams, collects visible streams, adjusts rectangles
 * for the rotation and writes pages that are not skipped.
 */
package app.pdf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import document.PageContent;
import document.PageSize;
import document.PdfException;

import pdfobjects.PdfCollection;
import pdfobjects.PdfDocument;
import pdfobjects.PdfElement;
import pdfobjects.PdfPage;
import pdfobjects.PdfRect;
import pdfobjects.PdfStream;
import pdfobjects.PdfString;
import pdfobjects.PdfWriter;
import pdfobjects.SettingKey;

public final class PageBuilder {
   public PdfDocument document;
   public ArrayList items;
   public ArrayList delayedItems;

   public static PdfPage createTitledPage(PdfWriter writer, PageContent content, PageSize size) throws IOException {
      HashMap values = content.values;
      float left = size.getLeft();
      float bottom = size.getBottom();
      float right = size.getRight();
      float top = size.getTop();
      String title = (String)values.get("title");
      if(title == null) {
         title = "";
      }

      // A missing title or content becomes an empty string; both are encoded as UnicodeBig, Java's
      // UTF-16 big-endian with a byte-order mark.
      PdfString titleString = new PdfString(title, "UnicodeBig");
      String text = (String)values.get("content");
      if(text == null) {
         text = "";
      }

      PdfString contentString = new PdfString(text, "UnicodeBig");
      PdfPage page = new PdfPage();
      page.inHeader = false;
      page.visible = true;
      page.skipped = false;
      // A page number of -1 keeps this page from being deferred by rotatePages whenever
      // writer.currentPage is -1 or more.
      page.pageNumber = -1;
      page.writer = writer;
      page.put(SettingKey.TYPE, SettingKey.PAGE);
      page.put(SettingKey.TITLE, titleString);
      page.put(SettingKey.RECT, new PdfRect(left, bottom, right, top, 0));
      page.put(SettingKey.CONTENTS, contentString);
      return page;
   }

   public final void addElement(PdfElement element) {
      this.items.add(element);
      element.getClass();
   }

   public final PdfCollection rotatePages(PdfWriter writer, PageSize size) {
      PdfDocument pdfDocument = this.document;
      PdfCollection collected = new PdfCollection();
      // Only 90, 180 and 270 change the rectangle; 450 reduces to 90, while 0, other angles and
      // negatives such as -90 leave it as is.
      int rotation = size.getRotation() % 360;
      int currentPage = writer.currentPage;
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         // Every item must be a PdfPage, or this cast throws ClassCastException.
         PdfPage page = (PdfPage)iterator.next();
         if(page.pageNumber > currentPage) {
            this.delayedItems.add(page);
         } else {
            if(page.inHeader) {
               PdfStream stream = ((PdfElement)page).getStream();
               pdfDocument.header.add(stream);
            }

            if(page.visible) {
               collected.add(page.getStream());
               if(!page.skipped) {
                  SettingKey rectKey = SettingKey.RECT;
                  PdfRect rect = (PdfRect)page.get(rectKey);
                  if(rect != null) {
                     float x2 = rect.x2;
                     float x1 = rect.x1;
                     float y2 = rect.y2;
                     float y1 = rect.y1;
                     if(rotation != 90) {
                        if(rotation != 180) {
                           if(rotation == 270) {
                              page.put(rectKey, new PdfRect(x1, size.getRight() - y1, rect.x2, size.getRight() - y2, 0));
                           }
                        } else {
                           page.put(rectKey, new PdfRect(size.getRight() - y1, size.getTop() - x1, size.getRight() - y2, size.getTop() - x2, 0));
                        }
                     } else {
                        // For 90 degrees the first and third values are mirrored against the top:
                        // with top 800, x1 10 and x2 110 they become 790 and 690, and the y values
                        // stay.
                        page.put(rectKey, new PdfRect(size.getTop() - x1, rect.y1, size.getTop() - x2, rect.y2, 0));
                     }
                  }
               }
            }

            // Skipped pages are still collected above when visible, but are never prepared or
            // written.
            if(!page.skipped) {
               page.prepare();

               try {
                  writer.writePage(page, page.getStream());
               } catch (IOException e) {
                  throw new PdfException(e);
               }
            }
         }
      }

      return collected;
   }
}
