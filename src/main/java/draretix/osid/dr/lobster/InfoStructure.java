/*
 * Describes one record layout for repository assets: a structure with a single part, labelled as
 * an XML manifest, together with the XML Schema text that such a manifest is checked against.
 * Callers read fixed labels and the id, get the parts through getInfoParts, fetch getSchema, and
 * pass records to validateInfoRecord for acceptance. The constructor sets id and ipi. After that,
 * only getInfoParts changes state, by replacing ipi with the iterator it returns. Every other
 * answer is a literal or the stored id, so two instances reply alike except for object identity.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

/**
 * Implements the repository InfoStructure interface with fixed answers. There is no setter, and
 * validateInfoRecord is the only method that takes input, of which it inspects only the runtime
 * type. Inside this package the short names InfoStructure, InfoPart, InfoPartIterator and
 * InfoRecord mean the local classes, so the interface types are written with their full osid.dr
 * names. Dropping that prefix would switch a signature to the local class.
 */
public class InfoStructure implements osid.dr.InfoStructure {

	/**
	 * Replaced in the constructor before any other method can run, so callers never see the null
	 * initializer. It is not reassigned afterwards.
	 */
	private osid.shared.Id id 	= null;
	/**
	 * Holds the iterator built most recently, first by the constructor and then by each
	 * getInfoParts call. Assigning a new object rather than changing the old one leaves iterators
	 * already handed out as they were.
	 */
	private InfoPartIterator ipi;


	/**
	 * Protected, so only code in this package or a subclass can create an instance. It declares
	 * DigitalRepositoryException so that an exception of that type raised while building the id,
	 * the part or the iterator passes straight to the caller, and no half-built object is
	 * returned.
	 */
	protected InfoStructure () throws DigitalRepositoryException {
		// The id text is a literal, so every instance gets an Id built from the same string. Code
		// that groups structures by that string will treat all instances as one.
		id = new Id("draretix.osid.infostructure.1.0");
		// A raw Vector, because InfoPartIterator is built from one both here and in getInfoParts.
		// After the next two lines it holds exactly one element.
		Vector parts = new Vector();
		// How the part behaves is up to InfoPart. This class only decides that there is one part
		// and that it is newly created.
		InfoPart infoPart = new InfoPart();
		// add appends, so in this empty Vector the part lands at index 0.
		parts.add(infoPart);
		// This first iterator leaves the field on the first getInfoParts call, which stores a
		// newly built one in its place.
		ipi = new InfoPartIterator(parts);
	}
		
	/**
	 * Returns a literal and never throws. Java allows the throws clause only because the interface
	 * method declares this exception or a supertype of it, and the same holds for the other
	 * getters.
	 */
	public String getDisplayName() throws DigitalRepositoryException {
		// The same text for every instance, so it cannot tell two instances apart, and neither can
		// the id string, since that is also fixed.
		return "IMS Manifest Structure";
	}

	/**
	 * Literal text that is not derived from the InfoPart objects, so changing the part layout does
	 * not change this string.
	 */
	public String getDescription() throws DigitalRepositoryException {
		return "The Inforecord contains an InfoField. This infofield contains the IMSManifest of the asset";
	}

	/**
	 * Matches getSchema, whose text is an XML Schema document that starts with an XML declaration.
	 * Both are literals, so a different format would need both methods changed together.
	 */
	public String getFormat() throws DigitalRepositoryException {
		return "XML";
	}

	/**
	 * Returns the stored Id itself, so repeated calls on one instance yield the same reference.
	 */
	public osid.shared.Id getId () throws DigitalRepositoryException {
		// Never null on a constructed instance, since the constructor assigns id before returning.
		return id;
	}

	/**
	 * Builds its result the same way the constructor does. Each call also overwrites ipi, so this
	 * object keeps no link to iterators from earlier calls, while callers still holding those keep
	 * them intact.
	 */
	public osid.dr.InfoPartIterator getInfoParts() throws DigitalRepositoryException {
		// a fresh iterator over a single InfoPart on every call
		Vector parts = new Vector();
		// New on each call, so parts from two separate calls are different objects, and a
		// reference comparison between them is false.
		InfoPart infoPart = new InfoPart();
		// The iterator is given a one-element list, so one part is all there is to walk.
		parts.add(infoPart);
		// Written to the field rather than a local, so ipi always names the iterator handed out
		// last.
		ipi = new InfoPartIterator(parts);
		// The caller and this object now share one iterator object until the next call replaces
		// the field.
		return ipi;
	}
	/**
	 * Returns the same literal XSD text on every call, unaffected by instance state. Every element
	 * a manifest may contain is declared at the top level and used through ref, so in an instance
	 * document all of them belong to the target namespace even though elementFormDefault is
	 * unqualified, while attributes stay unqualified. manifestType refers to manifest and itemType
	 * to item, so manifests nest inside manifests and items inside items to any depth.
	 * Organization and item both order their children as title, items, then metadata. A resource
	 * lists metadata, files and dependencies in that order. manifest, resources and resource
	 * accept xml:base from the imported namespace.
	 */
	public String getSchema()throws DigitalRepositoryException {
        // The XML declaration must stay the very first characters of the string, or parsers reject
        // the document. Quotes are escaped for Java and &quot; is an XML entity, so any added text
        // must be escaped for both. The ims_xml.xsd import uses a relative location and the string
        // has no base location, so a validator must find that file on its own. The "##other"
        // wildcards use strict processing, so extension elements and attributes from other
        // namespaces validate only when their schemas are available. A manifest must contain
        // organizations and then resources, in that order, after the optional metadata. Stored
        // data must fit these length caps: href and identifierref 2000, parameters and resource
        // type 1000, title and structure 200, schema 100, version and schemaversion 20.
        String schema = "<?xml version=\"1.0\"?>\n\n"
             + "<!-- edited with XML Spy v3.5 (http://www.xmlspy.com) by Pat Sample (private) -->\n"
             + "<!-- filename=ims_cp_rootv1p1p2.xsd -->\n"
             + "<!-- Copyright (2) 2001 IMS Global Learning Consortium, Inc. -->\n"
             + "<!-- edited by Pat Sample  -->\n"
             + "<!-- Conforms to w3c http://www.w3.org/TR/xmlschema-1/ 2000-10-24-->\n\n"
             + "<xsd:schema xmlns=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\" \n"
             + "            targetNamespace=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\" \n"
             + "            xmlns:xml=\"http://www.w3.org/XML/1998/namespace\" \n"
             + "            xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \n"
             + "            elementFormDefault=\"unqualified\" version=\"IMS CP 1.1.2\">\n\n"
             + "   <!-- ******************** -->\n"
             + "   <!-- ** Change History ** -->\n"
             + "   <!-- ******************** -->\n"
             + "   <xsd:annotation>\n"
             + "      <xsd:documentation xml:lang=\"en\">DRAFT XSD for IMS Content Packaging version 1.1 DRAFT</xsd:documentation>\n"
             + "      <xsd:documentation> Copyright (c) 2001 IMS GLC, Inc. </xsd:documentation>\n"
             + "      <xsd:documentation>2000-04-21, Adjustments by Pat Sample from CP 1.0.</xsd:documentation>\n"
             + "      <xsd:documentation>2001-02-22, Pat Sample: Modify for 2000-10-24 XML-Schema version.  Modified to support extension.</xsd:documentation>\n"
             + "      <xsd:documentation>2001-03-12, Pat Sample: Change filename, target and meta-data namespaces and meta-data fielname.  Add meta-data to itemType, fileType and organizationType.</xsd:documentation>\n"
             + "      <xsd:documentation>Do not define namespaces for xml in XML instances generated from this xsd.</xsd:documentation>\n"
             + "      <xsd:documentation>Imports IMS meta-data xsd, lower case element names.         </xsd:documentation>\n"
             + "      <xsd:documentation>This XSD provides a reference to the IMS meta-data root element as imsmd:record</xsd:documentation>\n"
             + "      <xsd:documentation>If the IMS meta-data is to be used in the XML instance then the instance must define an IMS meta-data prefix with a namespace.  The meta-data targetNamespace should be used.  </xsd:documentation>\n"
             + "      <xsd:documentation>2001-03-20, Kim Placeholder: Remove manifestref, change resourceref back to identifierref, change manifest back to contained by manifest. --Pat Sample: manifest may contain _none_ or more manifests.</xsd:documentation>\n"
             + "      <xsd:documentation>2001-04-13 Pat Sample: corrected attirbute name structure.  Was misnamed type.  </xsd:documentation>\n"
             + "      <xsd:documentation>2001-05-14 Lee Example: Made all complexType extensible with the group.any</xsd:documentation>\n"
             + "      <xsd:documentation>Added the anyAttribute to all complexTypes. Changed the href attribute on the fileType and resourceType to xsd:string</xsd:documentation>\n"
             + "      <xsd:documentation>Changed the maxLength of the href, identifierref, parameters, structure attributes to match the Information model.</xsd:documentation>\n"
             + "      <xsd:documentation>2001-07-25 Lee Example: Changed the namespace for the Schema of Schemas to the 5/2/2001 W3C XML Schema</xsd:documentation> \n"
             + "      <xsd:documentation>Recommendation. attributeGroup attr.imsmd deleted, was not used anywhere.  Any attribute declarations that have</xsd:documentation>\n"
             + "      <xsd:documentation>use = \"default\" changed to use=\"optional\" - attr.structure.req.</xsd:documentation>\n"
             + "      <xsd:documentation>Any attribute declarations that have value=\"somevalue\" changed to default=\"somevalue\",</xsd:documentation>\n"
             + "      <xsd:documentation>attr.structure.req (hierarchical).  Removed references to IMS MD Version 1.1.</xsd:documentation>\n"
             + "      <xsd:documentation>Modified attribute group \"attr.resourcetype.req\" to change use from optional</xsd:documentation>\n"
             + "      <xsd:documentation>to required to match the information model.  As a result the default value also needed to be removed</xsd:documentation> \n"
             + "      <xsd:documentation>Name change for XSD.  Changed to match version of CP Spec                                           </xsd:documentation> \n"
             + "   </xsd:annotation>\n\n"
             + "   <xsd:annotation>\n"
             + "      <xsd:documentation>Inclusions and Imports</xsd:documentation>\n"
             + "   </xsd:annotation>\n\n"
             + "   <xsd:import namespace=\"http://www.w3.org/XML/1998/namespace\" schemaLocation=\"ims_xml.xsd\"/>\n\n"
             + "   <xsd:annotation>\n"
             + "      <xsd:documentation>Attribute Declarations</xsd:documentation>\n"
             + "   </xsd:annotation>\n\n"
             + "   <!-- **************************** -->\n"
             + "   <!-- ** Attribute Declarations ** -->\n"
             + "   <!-- **************************** -->\n"
             + "   <xsd:attributeGroup name=\"attr.base\">\n"
             + "      <xsd:attribute ref=\"xml:base\" use=\"optional\"/>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.default\">\n"
             + "      <xsd:attribute name=\"default\" type=\"xsd:IDREF\" use=\"optional\"/>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.href\">\n"
             + "      <xsd:attribute name=\"href\" use=\"optional\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:anyURI\">\n"
             + "               <xsd:maxLength value=\"2000\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.href.req\">\n"
             + "      <xsd:attribute name=\"href\" use=\"required\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:anyURI\">\n"
             + "               <xsd:maxLength value=\"2000\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup> \n\n"
             + "   <xsd:attributeGroup name=\"attr.identifier.req\">\n"
             + "      <xsd:attribute name=\"identifier\" type=\"xsd:ID\" use=\"required\"/>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.identifier\">\n"
             + "      <xsd:attribute name=\"identifier\" type=\"xsd:ID\" use=\"optional\"/>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.isvisible\">\n"
             + "      <xsd:attribute name=\"isvisible\" type=\"xsd:boolean\" use=\"optional\"/>\n"
             + "   </xsd:attributeGroup>\n"
             + "   \n"
             + "   <xsd:attributeGroup name=\"attr.parameters\">\n"
             + "      <xsd:attribute name=\"parameters\" use=\"optional\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:string\">\n"
             + "               <xsd:maxLength value=\"1000\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n"
             + "   \n"
             + "   <xsd:attributeGroup name=\"attr.identifierref\">\n"
             + "      <xsd:attribute name=\"identifierref\" use=\"optional\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:string\">\n"
             + "               <xsd:maxLength value=\"2000\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n"
             + "   \n"
             + "   <xsd:attributeGroup name=\"attr.identifierref.req\">\n"
             + "      <xsd:attribute name=\"identifierref\" use=\"required\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:string\">\n"
             + "               <xsd:maxLength value=\"2000\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n"
             + "                \n"
             + "   <xsd:attributeGroup name=\"attr.resourcetype.req\">\n"
             + "      <xsd:attribute name=\"type\" use=\"required\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:string\">\n"
             + "               <xsd:maxLength value=\"1000\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.structure.req\">\n"
             + "      <xsd:attribute name=\"structure\" use=\"optional\" default=\"hierarchical\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:string\">\n"
             + "               <xsd:maxLength value=\"200\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:attributeGroup name=\"attr.version\">\n"
             + "      <xsd:attribute name=\"version\" use=\"optional\">\n"
             + "         <xsd:simpleType>\n"
             + "            <xsd:restriction base=\"xsd:string\">\n"
             + "               <xsd:maxLength value=\"20\"/>\n"
             + "            </xsd:restriction>\n"
             + "         </xsd:simpleType>\n"
             + "      </xsd:attribute>\n"
             + "   </xsd:attributeGroup>\n\n"
             + "   <xsd:annotation>\n"
             + "       <xsd:documentation>element groups</xsd:documentation>\n"
             + "   </xsd:annotation>\n\n"
             + "   <xsd:group name=\"grp.any\">\n"
             + "      <xsd:annotation>\n"
             + "         <xsd:documentation>Any namespaced element from any namespace may be included within an &quot;any&quot; element.  The namespace for the imported element must be defined in the instance, and the schema must be imported.  </xsd:documentation>\n"
             + "      </xsd:annotation>\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:any namespace=\"##other\" processContents=\"strict\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "      </xsd:sequence>\n"
             + "   </xsd:group>\n"
             + "\n"
             + "   <!-- ************************** -->\n"
             + "   <!-- ** Element Declarations ** -->\n"
             + "   <!-- ************************** -->\n"
             + "\n"
             + "   <xsd:element name=\"dependency\" type=\"dependencyType\"/>\n"
             + "   <xsd:element name=\"file\" type=\"fileType\"/>\n"
             + "   <xsd:element name=\"item\" type=\"itemType\"/>\n"
             + "   <xsd:element name=\"manifest\" type=\"manifestType\"/>\n"
             + "   <xsd:element name=\"metadata\" type=\"metadataType\"/>\n"
             + "   <xsd:element name=\"organization\" type=\"organizationType\"/>\n"
             + "   <xsd:element name=\"organizations\" type=\"organizationsType\"/>\n"
             + "   <xsd:element name=\"resource\" type=\"resourceType\"/>\n"
             + "   <xsd:element name=\"resources\" type=\"resourcesType\"/>\n"
             + "   <xsd:element name=\"schema\" type=\"schemaType\"/>\n"
             + "   <xsd:element name=\"schemaversion\" type=\"schemaversionType\"/>\n"
             + "   <xsd:element name=\"title\" type=\"titleType\"/>\n"
             + "\n"
             + "   <!-- ******************* -->\n"
             + "   <!-- ** Complex Types ** -->\n"
             + "   <!-- ******************* -->\n"
             + "\n"
             + "   <!-- **************** -->\n"
             + "   <!-- ** dependency ** -->\n"
             + "   <!-- **************** -->\n"
             + "   <xsd:complexType name=\"dependencyType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.identifierref.req\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ********** -->\n"
             + "   <!-- ** file ** -->\n"
             + "   <!-- ********** -->\n"
             + "   <xsd:complexType name=\"fileType\">\n"
             + "      <xsd:sequence>\n" 
             + "         <xsd:element ref=\"metadata\" minOccurs=\"0\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.href.req\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ********** -->\n"
             + "   <!-- ** item ** -->\n"
             + "   <!-- ********** -->\n"
             + "   <xsd:complexType name=\"itemType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:element ref=\"title\" minOccurs=\"0\"/>\n"
             + "         <xsd:element ref=\"item\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "         <xsd:element ref=\"metadata\" minOccurs=\"0\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.identifier.req\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.identifierref\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.isvisible\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.parameters\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ************** -->\n"
             + "   <!-- ** manifest ** -->\n"
             + "   <!-- ************** -->\n"
             + "   <xsd:complexType name=\"manifestType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:element ref=\"metadata\" minOccurs=\"0\"/>\n"
             + "         <xsd:element ref=\"organizations\"/>\n"
             + "         <xsd:element ref=\"resources\"/>\n"
             + "         <xsd:element ref=\"manifest\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.identifier.req\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.version\"/>\n"
             + "      <xsd:attribute ref=\"xml:base\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ************** -->\n"
             + "   <!-- ** metadata ** -->\n"
             + "   <!-- ************** -->\n"
             + "   <xsd:complexType name=\"metadataType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:element ref=\"schema\" minOccurs=\"0\"/>\n"
             + "         <xsd:element ref=\"schemaversion\" minOccurs=\"0\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ******************* -->\n"
             + "   <!-- ** organizations ** -->\n"
             + "   <!-- ******************* -->\n"
             + "   <xsd:complexType name=\"organizationsType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:element ref=\"organization\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.default\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ****************** -->\n"
             + "   <!-- ** organization ** -->\n"
             + "   <!-- ****************** -->\n"
             + "   <xsd:complexType name=\"organizationType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:element ref=\"title\" minOccurs=\"0\"/>\n"
             + "         <xsd:element ref=\"item\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "         <xsd:element ref=\"metadata\" minOccurs=\"0\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.identifier.req\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.structure.req\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- *************** -->\n"
             + "   <!-- ** resources ** -->\n"
             + "   <!-- *************** -->\n"
             + "   <xsd:complexType name=\"resourcesType\">\n"
             + "      <xsd:sequence>\n"
             + "          <xsd:element ref=\"resource\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "          <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.base\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "   \n"
             + "   <!-- ************** -->\n"
             + "   <!-- ** resource ** -->\n"
             + "   <!-- ************** -->\n"
             + "   <xsd:complexType name=\"resourceType\">\n"
             + "      <xsd:sequence>\n"
             + "         <xsd:element ref=\"metadata\" minOccurs=\"0\"/>\n"
             + "         <xsd:element ref=\"file\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "         <xsd:element ref=\"dependency\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n"
             + "         <xsd:group ref=\"grp.any\"/>\n"
             + "      </xsd:sequence>\n"
             + "      <xsd:attributeGroup ref=\"attr.identifier.req\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.resourcetype.req\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.base\"/>\n"
             + "      <xsd:attributeGroup ref=\"attr.href\"/>\n"
             + "      <xsd:anyAttribute namespace=\"##other\" processContents=\"strict\"/>\n"
             + "   </xsd:complexType>\n"
             + "\n"
             + "   <!-- ****************** -->\n"
             + "   <!-- ** Simple Types ** -->\n"
             + "   <!-- ****************** -->\n"
             + "\n"
             + "   <!-- ************ -->\n"
             + "   <!-- ** schema ** -->\n"
             + "   <!-- ************ -->\n"
             + "   <xsd:simpleType name=\"schemaType\">\n"
             + "      <xsd:restriction base=\"xsd:string\">\n"
             + "         <xsd:maxLength value=\"100\"/>\n"
             + "      </xsd:restriction>\n"
             + "   </xsd:simpleType>\n"
             + "   \n"
             + "   <!-- ******************* -->\n"
             + "   <!-- ** schemaversion ** -->\n"
             + "   <!-- ******************* -->\n"
             + "   <xsd:simpleType name=\"schemaversionType\">\n"
             + "      <xsd:restriction base=\"xsd:string\">\n"
             + "         <xsd:maxLength value=\"20\"/>\n"
             + "      </xsd:restriction>\n"
             + "   </xsd:simpleType>\n"
             + "   \n"
             + "   <!-- *********** -->\n"
             + "   <!-- ** title ** -->\n"
             + "   <!-- *********** -->\n"
             + "   <xsd:simpleType name=\"titleType\">\n"
             + "      <xsd:restriction base=\"xsd:string\">\n"
             + "         <xsd:maxLength value=\"200\"/>\n"
             + "      </xsd:restriction>\n"
             + "   </xsd:simpleType>\n"
             + "\n"
             + "</xsd:schema>";
		// Within the text, identifier attributes are xsd:ID, so each must be unique within one
		// manifest document, and the default attribute on organizations is an IDREF that must
		// equal one of them. identifierref is a plain string, so the schema does not check that it
		// names an existing resource. resource requires both identifier and type, item requires
		// identifier, file requires href, and dependency requires identifierref. isvisible is
		// xsd:boolean, so true, false, 1 and 0 pass. Every complex type except metadataType
		// accepts foreign attributes through anyAttribute, while metadata accepts none. An
		// organization without structure gets the default hierarchical.
		return schema;
	}

	/**
	 * Accepts a record only when its runtime class is this package's InfoRecord or a subclass of
	 * it. The parameter is typed with the interface, so any implementation can be passed in, and
	 * the test narrows it to the local class. For example, a record created by this package yields
	 * true, while another implementation of osid.dr.InfoRecord yields false even if it carries a
	 * valid manifest.
	 */
	public boolean validateInfoRecord(osid.dr.InfoRecord infoRecord)
		throws DigitalRepositoryException {
		// instanceof is false for null, so a null argument lands in this branch and returns false
		// instead of throwing.
		if (!(infoRecord instanceof InfoRecord)){
			// No exception is raised for an unsuitable record. The false result is the only
			// signal, so callers must check it.
			return false;
		}
		// Reached for any record of the right class, whatever it holds. None of its content is
		// compared with getSchema here.
		return true;
	}
}
