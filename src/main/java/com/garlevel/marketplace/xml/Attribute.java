package com.garlevel.marketplace.xml;

/**
 * One attribute of an XML node, as a name and its value (see XmlUtil.getAttributes).
 */
public class Attribute {

	/**
	 * Set only by the constructor; no method changes them afterwards.
	 */
	private String name;
	private String value;

	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
