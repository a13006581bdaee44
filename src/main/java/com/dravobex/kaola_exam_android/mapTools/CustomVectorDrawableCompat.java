/*
 * Inflates a VectorDrawableCompat from an XML resource. It reads forward to the root element, then
 * passes the parser to createFromXmlInner with the given theme. Parse or read errors, including a
 * document with no start tag, are logged and produce null.
 */
package com.dravobex.kaola_exam_android.mapTools;

import android.content.res.Resources;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.util.Xml;

import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomVectorDrawableCompat {
    private static String LOGTAG = "CustomVectorDrawableCompat";
    public static VectorDrawableCompat getVectorDrawableCompat(Resources res, int resId, Resources.Theme theme){
        XmlPullParser parser ;
        try {
            parser = res.getXml(resId);
            AttributeSet attrs = Xml.asAttributeSet(parser);

            int type;
            // Skips the start-of-document event and any other events before the root element,
            // because createFromXmlInner expects the parser positioned on the root tag.
            while ((type=parser.next()) != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
                // Empty loop
            }

            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }

            return VectorDrawableCompat.createFromXmlInner(res , parser , attrs , theme);
        } catch (XmlPullParserException e) {
            LogUtility.e(LOGTAG+"parser error", e);
        } catch (IOException e) {
            LogUtility.e(LOGTAG+"parser error", e);
        }

        return null;
    }
}
