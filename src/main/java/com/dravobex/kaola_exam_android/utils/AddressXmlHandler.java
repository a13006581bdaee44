/*
 * Builds a three-level tree of provinces, cities and areas from SAX parse events. startElement
 * opens a new AddressBean for each province, city or area tag. endElement links the closed node
 * into its parent: an area into the current city, a city into the current province, and a province
 * into the result list. The three current-node fields are the shared state between the two
 * callbacks, so the XML must nest areas inside cities inside provinces.
 */
package com.dravobex.kaola_exam_android.utils;

import com.dravobex.kaola_exam_android.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AddressXmlHandler extends DefaultHandler {

    /**
     * Holds the result. A province is added only when its end tag is seen, so call getProvinces
     * only after parsing finishes.
     */
    private List<AddressBean> provinces = new ArrayList<>();
    /**
     * The open node at each level, replaced on every matching start tag and read by endElement to
     * attach children to parents.
     */
    AddressBean province = new AddressBean();
    AddressBean city = new AddressBean();
    AddressBean area = new AddressBean();

    public List<AddressBean> getProvinces() {
        return provinces;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

    }

    @Override
    public void startDocument() throws SAXException {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("province")) {
            province = new AddressBean();
            // Attributes are read by position, not by name: index 0 must hold the name and index 1
            // the zone id.
            province.setAdminName(attributes.getValue(0));
            province.setAdminZoneId(attributes.getValue(1));
            // Only provinces and cities get a child list; areas are leaves and get none.
            province.setAddressList(new ArrayList<AddressBean>());
        } else if (qName.equals("city")) {
            city = new AddressBean();
            city.setAdminName(attributes.getValue(0));
            city.setAdminZoneId(attributes.getValue(1));
            city.setAddressList(new ArrayList<AddressBean>());
        } else if (qName.equals("area")) {
            area = new AddressBean();
            area.setAdminName(attributes.getValue(0));
            area.setAdminZoneId(attributes.getValue(1));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // End tags close innermost first, so an area is attached to its city before that city is
        // attached to its province.
        if (qName.equals("area")) {
            city.getAddressList().add(area);
        } else if (qName.equals("city")) {
            province.getAddressList().add(city);
        } else if (qName.equals("province")) {
            provinces.add(province);
        }
    }
}
