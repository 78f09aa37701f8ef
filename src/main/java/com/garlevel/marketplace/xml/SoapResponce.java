/*
 * Parses a response into its SOAP Body node when constructed. It keeps the raw text only if the
 * static flag, shared by all instances, was set beforehand; otherwise getDumpXml returns null.
 */
package com.garlevel.marketplace.xml;

import org.w3c.dom.Node;

public class SoapResponce {

    private static boolean keepXmlDump = false;

    private Node bodyNode;

    private String dumpXml;

    public SoapResponce(byte []xmldata) throws Exception {
            this.bodyNode = XmlUtil.getSoapBodyNode(xmldata);
            if(keepXmlDump)
                this.dumpXml = new String(xmldata);

    }

    public String getDumpXml() {
        return dumpXml;
    }

    public Node getBodyNode() {
        return bodyNode;
    }

    public static void setKeepXmlDump(boolean keepXmlDump) {
        SoapResponce.keepXmlDump = keepXmlDump;
    }

}
