/*
 * Checks the SOAP helpers without Android. SoapEnvelope builds a request by opening nodes, adding
 * attributes to the open one and closing them in getXmlData. SoapResponce parses a reply and hands
 * out its Body node. XmlUtil reads text, attributes and presence from that node by slash-separated
 * paths.
 */
package com.garlevel.marketplace.xml;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Node;

public class SoapXmlTest {

	private static final String REPLY = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
			+ "<soap:Body><GetItemResponse status=\"ok\" count=\"2\"><Name>coins<b>x</b></Name><Price>50</Price>"
			+ "</GetItemResponse></soap:Body></soap:Envelope>";

	@Test
	public void buildsNestedRequest() throws Exception {
		SoapEnvelope env = new SoapEnvelope();
		// One argument opens a node that stays open, so the attribute and Name land inside
		// GetItem; the two-argument form writes a leaf holding its text.
		env.addSoapNode("GetItem");
		env.addAttribute("id", "7");
		env.addSoapNode("Name", "coins");
		assertEquals("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:tem=\"http://tempuri.org/\">\n<soapenv:Header/><soapenv:Body>\n<soap:GetItem id=\"7\" >\n"
				+ "<soap:Name>coins</soap:Name>\n</soap:GetItem>\n</soapenv:Body>\n</soapenv:Envelope>", env.getXmlData());
		// getXmlData closed every node, so nothing is left to close
		try {
			env.closeNode();
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void readsReplyBody() throws Exception {
		// The flag is static, so it is switched off right after this one reply.
		SoapResponce.setKeepXmlDump(true);
		SoapResponce reply = new SoapResponce(REPLY.getBytes("UTF-8"));
		SoapResponce.setKeepXmlDump(false);
		Node body = reply.getBodyNode();
		// The dump is the reply text exactly as received.
		assertEquals(REPLY, reply.getDumpXml());
		// direct text only, names matched ignoring case
		assertEquals("coins", XmlUtil.getNodeText(body, "getitemresponse/NAME"));
		assertEquals("50", XmlUtil.getNodeText(body, "GetItemResponse/Price"));
		Map<String, String> attrs = new HashMap<String, String>();
		// Compared as a map, so the attribute order does not matter.
		for (Attribute a : XmlUtil.getAttributes(body, "GetItemResponse"))
			attrs.put(a.getName(), a.getValue());
		assertEquals(Map.of("status", "ok", "count", "2"), attrs);
	}

	@Test
	public void badRepliesAndMissingNodes() throws Exception {
		Node body = new SoapResponce(REPLY.getBytes("UTF-8")).getBodyNode();
		assertTrue(XmlUtil.isExist(body, "GetItemResponse/Price"));
		assertFalse(XmlUtil.isExist(body, "GetItemResponse/Cost"));
		try {
			// A missing path throws, and the message quotes the path.
			XmlUtil.getNodeText(body, "GetItemResponse/Cost");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("\"GetItemResponse/Cost\""));
		}
		// another prefix gives no body; malformed xml and a DOCTYPE are refused
		assertNull(new SoapResponce(REPLY.replace("soap:", "s:").getBytes("UTF-8")).getBodyNode());
		// Both inputs fail with the same message, whatever the cause.
		for (String bad : new String[] { "<soap:Envelope>", "<!DOCTYPE x [<!ENTITY e \"v\">]>" + REPLY }) {
			try {
				new SoapResponce(bad.getBytes("UTF-8"));
				fail(bad);
			} catch (Exception e) {
				assertEquals("Invalid responce from server.", e.getMessage());
			}
		}
	}

}
