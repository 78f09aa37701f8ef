/*
 * Builds a SOAP request as text in one buffer, while a stack of open element names tracks what
 * still needs closing. The constructor writes the envelope start and header and opens Body, so
 * callers add elements inside it. getXmlData then closes whatever remains. Text and attributes
 * must follow right after an element's opening tag, because insertTagData and addAttribute edit
 * the tail of the buffer.
 */
package com.garlevel.marketplace.xml;

import java.util.Vector;

public class SoapEnvelope {

    private StringBuffer xmlData = new StringBuffer();
    /**
     * Stack of open element names, innermost last; closeNode pops from the end.
     */
    private Vector nodesStored = new Vector();
    private String packageName = "soap";

    public SoapEnvelope() {
        xmlData
                .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n");
        xmlData.append("<soapenv:Header/>");
        addNode("soapenv:Body");
    }

    public void addNode(String node) {
        nodesStored.addElement(node);
        xmlData.append(this.getOpenedNode(node));
    }

    /**
     * Prefixes the name with packageName, so "Item" opens as "soap:Item" and is pushed for closing
     * later.
     */
    public void addSoapNode(String node) throws Exception {
        if (packageName != null)
            addNode(packageName + ":" + node);
        else
            addNode(node);
    }

    /**
     * Writes a self-closing element that is never pushed, so no closeNode call pairs with it.
     */
    public void addClosedSoapNode(String node) throws Exception {
        if (packageName != null)
            xmlData.append("<" + packageName + ":" + node + "/>\n");
        else
            xmlData.append("<" + node + "/>\n");
    }

    public void insertTemplet(String templet) {
        xmlData.append(templet);
    }

    public void addSoapNode(String node, String value) throws Exception {
        addSoapNode(node);
        insertTagData(value);
        closeNode();
    }

    /**
     * Closes every open element, Body included, and adds the envelope end only to the returned
     * string, so a second call returns the same text.
     */
    public String getXmlData() throws Exception {
        int size = nodesStored.size();
        for (int i = size; i > 0; i--) {
            closeNode();
        }
        return xmlData.toString() + "</soapenv:Envelope>";
    }

    public void closeNode() throws Exception {
        // Throws when nothing is open, for example after getXmlData has already closed Body.
        if (nodesStored.size() == 0)
            throw new IllegalArgumentException();
        String node = nodesStored.elementAt(nodesStored.size() - 1)
                .toString();
        nodesStored.removeElementAt(nodesStored.size() - 1);
        xmlData.append(getClosedNode(node));
    }

    private String getClosedNode(String node) {
        return "</" + node + ">\n";
    }

    private String getOpenedNode(String node) {
        return "<" + node + ">\n";
    }

    public void addAttribute(String name, String value) throws Exception {
        String attributeText = " " + name + "=" + "\"" + value + "\" ";
        // Scans back to the last '>' and inserts the attribute before it, so "<tem:Id>\n" becomes
        // "<tem:Id name=\"v\" >\n".
        int counter = xmlData.length() - 1;
        for (; counter >= 0 && xmlData.charAt(counter) != '>'; counter--)
            ;
        if (counter == 0)
            throw new IllegalArgumentException();
        xmlData.insert(counter, attributeText);
    }

    public void addTagText(String text) {
        xmlData.append(text);
    }

    public void insertTagData(String data) throws Exception {
        if (nodesStored.size() == 0)
            throw new IllegalArgumentException();
        // Strips the newlines after the opening tag so the value follows it directly: "<tem:Id>\n"
        // plus "42" gives "<tem:Id>42".
        for (int counter = xmlData.length() - 1; counter >= 0
                && xmlData.charAt(counter) == '\n'; counter--)
            xmlData.deleteCharAt(counter);
        xmlData.append(data);
    }

}
