package com.talvovia.finaletools;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXParseException;

class ParserTest
{
    private final Pdk fx = new Pdk();

    private final String schema = fx.getPreferences().get("PartwiseDtd", "").replace("partwise.dtd", "");

    @Test
    void entityResolverMapsIdsToTheLocalSchemaFolder() throws Exception
    {
        ParserEntityResolver resolver = new ParserEntityResolver(fx);
        assertEquals(schema + "partwise.dtd", resolver.resolveEntity(
                "-//Talvovia//DTD MusicXML 3.0 Partwise//EN", "http://www.example.org/partwise.dtd").getSystemId());
        assertEquals(schema + "timewise.dtd", resolver.resolveEntity(
                "-//Talvovia//DTD MusicXML 3.0 Timewise//EN", "timewise.dtd").getSystemId());
        assertEquals(schema + "musicxml20.xsd", resolver.resolveEntity(null, "http://x/2.0/musicxml.xsd").getSystemId());
        assertEquals(schema + "musicxml.xsd", resolver.resolveEntity(null, "http://x/musicxml.xsd").getSystemId());
        assertEquals(schema + "xml.xsd", resolver.resolveEntity(null, "http://x/xml.xsd").getSystemId());
        assertEquals(schema + "xlink.xsd", resolver.resolveEntity(null, "http://x/xlink.xsd").getSystemId());
        assertEquals(schema + "osfpvg.xsd", resolver.resolveEntity(null, "http://x/osfpvg.xsd").getSystemId());
        assertEquals(schema + "note.ent", resolver.resolveEntity("-//Talvovia//ELEMENTS MusicXML", "note.ent").getSystemId());
        assertNull(resolver.resolveEntity(null, "http://x/other.xsd"));
        assertNull(resolver.resolveEntity("-//Other//DTD", "http://x/other.dtd"));
    }

    @Test
    void errorHandlerReportsFiveMessagesThenTheNotice() throws Exception
    {
        ErrorReport report = new ErrorReport(fx);
        ParserErrorHandler handler = new ParserErrorHandler(report, "a.xml");
        assertTrue(handler.isValid());
        handler.warning(new SAXParseException("w", null, null, 3, 1));
        assertTrue(handler.isValid());
        for (int i = 0; i < 6; i++)
            handler.error(new SAXParseException("bad", null, null, 4, 1));
        assertFalse(handler.isValid());
        assertEquals(6, report.getMessages().size());
        assertEquals("Warning in a.xml, line 3: w", report.getMessages().get(0));
        assertEquals("Further messages about a.xml are not shown.", report.getMessages().get(5));
        assertFalse(report.hasErrors());
        handler.fatalError(new SAXParseException("end", null, null, 9, 1));
        assertEquals("Fatal error in a.xml, line 9: end", report.getMessages().get(6));
        assertTrue(report.hasErrors());
    }

    @Test
    void silentHandlerOnlyCounts() throws Exception
    {
        ErrorReport report = new ErrorReport(fx);
        ParserErrorHandler handler = new ParserErrorHandler(report);
        handler.fatalError(new SAXParseException("x", null, null, 1, 1));
        assertFalse(handler.isValid());
        assertTrue(report.getMessages().isEmpty());
    }
}
