/*
 * Parses server XML bytes into a DOM and reads it with a small path walker rather than real XPath.
 * getSoapBodyNode parses and then walks to the Body, and the text and attribute helpers read
 * beneath nodes found by selectNodes. Names are matched as written, prefix included, so a path
 * must use the same prefix as the document.
 */
package com.garlevel.marketplace.xml;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil {

	private static final String TEXT_NODE_NAME = "#text";

	/**
	 * A path with no match yields null, and reading text from it then fails; every failure is
	 * reported as the same missing-node message.
	 */
	public static String getNodeText(Node node, String xpath) throws Exception {

		try {
			return getNodeText(selectSingleNode(node, xpath));
		} catch (Exception e) {
			throw new Exception("Error while parsing server responce. Node \""
					+ xpath + "\" not found");
		}
	}

	/**
	 * Returns false both when nothing matches and when the walk throws.
	 */
	public static boolean isExist(Node node, String xpath) {

		try {
			Node n = selectSingleNode(node, xpath);
			if (n != null)
				return true;
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public static ArrayList<Attribute> getAttributes(Node node) {
		ArrayList<Attribute> list = new ArrayList<Attribute>();
        NamedNodeMap map = node.getAttributes();
        int size = map.getLength();
        for (int i = 0; i < size; i++) {
            Node n = map.item(i);
            list.add(new Attribute(n.getNodeName(), n.getNodeValue()));
        }
		return list;
	}

	
	public static ArrayList<Attribute> getAttributes(Node node, String xpath) {

		Node singlenode = selectSingleNode(node, xpath);
		return getAttributes(singlenode);
	}

	/**
	 * Each step replaces the match list with every child of every current match whose name equals
	 * the step, ignoring case. For "soap:Envelope/soap:Body" on a Document, step one keeps the
	 * Envelope element and step two its Body children. One leading and one trailing slash are
	 * dropped. An empty path becomes one empty step, which no node matches, so the result is an
	 * empty array.
	 */
	public static Node[] selectNodes(Node node, String xpath) {

		if (xpath.startsWith("/"))
			xpath = xpath.substring(1);
		if (xpath.endsWith("/"))
			xpath = xpath.substring(0, xpath.length() - 1);

		String[] steps = xpath.split("/");

		ArrayList<Node> matches = new ArrayList<Node>();
		matches.add(node);

		ArrayList<Node> nextMatches = new ArrayList<Node>();

		for (int counter = 0; counter < steps.length; counter++) {
			for (Iterator<Node> iterator = matches.iterator(); iterator
					.hasNext();) {
				Node n = iterator.next();
				NodeList nodelist = n.getChildNodes();
				int size = nodelist.getLength();
				for (int i = 0; i < size; i++) {
					Node nodeItem = nodelist.item(i);

                   nodeItem.getNodeName();
					
					if(nodeItem.getNodeName().equalsIgnoreCase(steps[counter] ))
						nextMatches.add(nodeItem);

				}
			}
			matches.removeAll(matches);
			matches.addAll(nextMatches);
			nextMatches.removeAll(nextMatches);
        }
		
		Node []nodes =new Node[matches.size()];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = matches.get(i);
		}

		return nodes;
	}

	/**
	 * Joins only direct text children, so "<a>x<b>y</b>z</a>" gives "xz"; CDATA and nested element
	 * text are skipped.
	 */
	public static String getNodeText(Node node) {

		NodeList nodelist = node.getChildNodes();
		int size = nodelist.getLength();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < size; i++) {
			Node nodeItem = nodelist.item(i);
			 
			if (nodeItem.getNodeName().equals(TEXT_NODE_NAME))
				buffer.append(nodeItem.getNodeValue());

		}

		return buffer.toString();
	}

	public static Node selectSingleNode(Node node, String xpath) {

		Node[] nodes = selectNodes(node, xpath);
		if (nodes == null || nodes.length <= 0)
			return null;
		else
			return nodes[0];
	}

	public static org.w3c.dom.Document getXmlDocument(byte xml[])
			throws Exception {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// server responses need no DTD; keep external entities out
		try {
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (Exception e) {
			// parser does not support this feature
		}
		// Entity references stay as reference nodes instead of being replaced by their text.
		dbf.setExpandEntityReferences(false);

		DocumentBuilder documentbuilder = dbf.newDocumentBuilder();
		return documentbuilder.parse(new ByteArrayInputStream(xml));

	}
	/**
	 * Any parse error becomes a generic invalid-response exception, while a well-formed document
	 * without that path returns null.
	 */
	public static Node getSoapBodyNode(byte buffer[]) throws Exception {
  
		try{
		return selectSingleNode(getXmlDocument(buffer),"soap:Envelope/soap:Body");
		}catch(Exception e){
			throw new Exception("Invalid responce from server.");
		}
	}

}
