package com.app.mehrazi.utils.epub.app.util;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmlUtil {

    /**
     * Parses the file at path (namespace aware) and returns its root element, or null when it
     * cannot be read or parsed.
     */
    public static Element getRootElement(String path) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is what lets the getElementsByTagNameNS("*", ...) lookups match
            // elements of any namespace.
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // A page's DOCTYPE names a DTD on the web; it is never fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return builder.parse(new File(path)).getDocumentElement();
        } catch (Exception e) {
            // Every failure, including a missing file or malformed XML, is reduced to a printed
            // trace and a null result.
            e.printStackTrace();
            return null;
        }
    }
}
