/*
 * Checks how the parser helpers find local schema files and how they report parse errors.
 * ParserEntityResolver and LSParserResourceResolver take their folder from the PartwiseDtd
 * preference of the given Pdk, and withPartwiseDtd sets that preference by reflection to try other
 * folders. ParserErrorHandler is driven with hand-made SAXParseExceptions to show what reaches the
 * ErrorReport. Static parser caches of MxlFile are cleared around the one test that depends on
 * them.
 */
package com.talvovia.finaletools;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovia.mxl.MxlContainer;
import com.talvovia.mxl.MxlFile;
import com.talvovia.mxl.MxlOutputStream;
import com.talvovia.mxl.OsfProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.xml.sax.SAXParseException;

class ParserTest
{
    private final Pdk fx = new Pdk();

    /**
     * The folder prefix the resolvers are expected to use: the configured PartwiseDtd with its
     * file name removed.
     */
    private final String schema = fx.getPreferences().get("PartwiseDtd", "").replace("partwise.dtd", "");

    @Test
    void entityResolverMapsIdsToTheLocalSchemaFolder() throws Exception
    {
        ParserEntityResolver resolver = new ParserEntityResolver(fx);
        assertEquals(schema + "partwise.dtd", resolver.resolveEntity(
                "-//Talvovia//DTD MusicXML 3.0 Partwise//EN", "http://www.example.org/partwise.dtd").getSystemId());
        assertEquals(schema + "timewise.dtd", resolver.resolveEntity(
                "-//Talvovia//DTD MusicXML 3.0 Timewise//EN", "timewise.dtd").getSystemId());
        // Schema system ids are matched by the file name at their end, and a 2.0 path picks the
        // version 2.0 schema. Names the resolver does not know, whether for DTDs or schemas, give
        // null.
        assertEquals(schema + "musicxml20.xsd", resolver.resolveEntity(null, "http://x/2.0/musicxml.xsd").getSystemId());
        assertEquals(schema + "musicxml.xsd", resolver.resolveEntity(null, "http://x/musicxml.xsd").getSystemId());
        assertEquals(schema + "xml.xsd", resolver.resolveEntity(null, "http://x/xml.xsd").getSystemId());
        assertEquals(schema + "xlink.xsd", resolver.resolveEntity(null, "http://x/xlink.xsd").getSystemId());
        assertEquals(schema + "osfpvg.xsd", resolver.resolveEntity(null, "http://x/osfpvg.xsd").getSystemId());
        assertEquals(schema + "note.ent", resolver.resolveEntity("-//Talvovia//ELEMENTS MusicXML", "note.ent").getSystemId());
        assertNull(resolver.resolveEntity(null, "http://x/other.xsd"));
        assertNull(resolver.resolveEntity("-//Other//DTD", "http://x/other.dtd"));
    }

    /** A host whose PartwiseDtd preference is the given value. */
    private static Pdk withPartwiseDtd(String value) throws Exception
    {
        Pdk host = new Pdk();
        // Sets the private properties field of Preferences through reflection, so a resolver can
        // be given a folder the preferences do not hold.
        Field properties = Preferences.class.getDeclaredField("properties");
        properties.setAccessible(true);
        ((Properties) properties.get(host.getPreferences())).setProperty("PartwiseDtd", value);
        return host;
    }

    @Test
    void resolversUseTheFolderOfAnyPartwiseSettingAndResolveNothingWithoutOne() throws Exception
    {
        DOMImplementationLS ls = (DOMImplementationLS) DOMImplementationRegistry.newInstance().getDOMImplementation("LS 3.0");
        // Any file name in the setting works: its folder, with the trailing slash, is the prefix.
        // With an empty setting the LS resolver gives an empty base URI and the entity resolver
        // resolves nothing.
        Pdk other = withPartwiseDtd("file:/schemas/score.dtd");
        assertEquals("file:/schemas/xml.xsd", new ParserEntityResolver(other).resolveEntity(null, "http://x/xml.xsd").getSystemId());
        assertEquals("file:/schemas/", new LSParserResourceResolver(other, ls)
                .resolveResource(null, null, null, "container.xsd", null).getBaseURI());
        Pdk unset = withPartwiseDtd("");
        assertEquals("", new LSParserResourceResolver(unset, ls)
                .resolveResource(null, null, null, "container.xsd", null).getBaseURI());
        assertNull(new ParserEntityResolver(unset).resolveEntity(null, "http://x/xml.xsd"));
    }

    /** Forget the shared parsers and schemas of MxlFile, as at the start of a run. */
    private static void resetMxlParsers() throws Exception
    {
        // Clears every static field of MxlFile that is not final, which drops cached parsers and
        // schemas while leaving constants alone.
        for (Field field : MxlFile.class.getDeclaredFields())
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
    }

    @Test
    void schemasThatFailToLoadAreLoadedAgainByTheNextCheck(@TempDir File dir) throws Exception
    {
        File mxl = new File(dir, "song.mxl");
        try (MxlOutputStream out = new MxlOutputStream(new FileOutputStream(mxl), MxlContainer.create(mxl), OsfProfile.PVG)) {
            out.putContainerEntry();
        }
        // The caches are reset before and after, so here the schemas are first loaded from the
        // missing folder and no other test sees what this one leaves. The second check passing
        // shows that the failed load was not kept.
        resetMxlParsers();
        try {
            try (MxlFile mf = new MxlFile(mxl, withPartwiseDtd("file:/nowhere/partwise.dtd"), new ErrorReport(fx))) {
                assertFalse(mf.validateContainer());
            }
            try (MxlFile mf = new MxlFile(mxl, fx, new ErrorReport(fx))) {
                assertTrue(mf.validateContainer());
            }
        } finally {
            resetMxlParsers();
        }
    }

    @Test
    void errorHandlerReportsFiveMessagesThenTheNotice() throws Exception
    {
        ErrorReport report = new ErrorReport(fx);
        // Trace: the warning and the first four errors make five messages, the notice then takes
        // index 5, and no further error is added. A fatal error is still added after the notice,
        // and only that fatal error makes hasErrors true.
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
        // Built without a file name, the handler adds no message, yet it still marks the input as
        // not valid.
        ParserErrorHandler handler = new ParserErrorHandler(report);
        handler.fatalError(new SAXParseException("x", null, null, 1, 1));
        assertFalse(handler.isValid());
        assertTrue(report.getMessages().isEmpty());
    }
}
