// Stand-in for Roleplay Chat's PebbleChatTemplate, rendering with the real Pebble: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.pebble;

import io.pebbletemplates.pebble.PebbleEngine;
import io.pebbletemplates.pebble.template.PebbleTemplate;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.Map;

public class PebbleChatTemplate {
    private static final PebbleEngine ENGINE = new PebbleEngine.Builder().autoEscaping(false).build();
    private final PebbleTemplate template;

    /** The template at this classpath path. */
    public PebbleChatTemplate(String path) {
        this.template = ENGINE.getTemplate(path);
    }

    /** The template's text with these values, as one line. */
    public String render(Map<String, Object> values) {
        StringWriter writer = new StringWriter();
        try {
            template.evaluate(writer, values);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return writer.toString().strip();
    }
}
