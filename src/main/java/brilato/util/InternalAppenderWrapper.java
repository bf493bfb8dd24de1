/*
 * Log4j appender plugin that turns each accepted log event into an ActionLog and sends it through
 * EventSystem. Log4j builds it via createAppender from the configured name, optional layout and
 * origin. Append then formats each event with that layout and tags it with timestamp, level and
 * origin.
 */
package brilato.util;

import brilato.event.EventSystem;
import brilato.event.actions.ActionLog;

import java.io.Serializable;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.filter.ThresholdFilter;
import org.apache.logging.log4j.core.layout.PatternLayout;

@Plugin(name = "InternalAppenderWrapper", category = "Core", elementType = "appender", printObject = true)
public class InternalAppenderWrapper extends AbstractAppender {

    private String origin;

    protected InternalAppenderWrapper(String origin, String name, Filter filter, Layout<? extends Serializable> layout, boolean ignoreExceptions) {
        super(name, filter, layout, ignoreExceptions);
        this.origin = origin;
    }

    public void append(LogEvent logEvent) {
        // The layout's bytes are decoded with the platform default charset.
        ActionLog actionLog = new ActionLog.Builder().timeStamp(logEvent.getTimeMillis())
                .log(new String(getLayout().toByteArray(logEvent)))
                .type(logEvent.getLevel().toString())
                .origin(origin)
                .buildEvent();
        EventSystem.send(actionLog);
    }

    @PluginFactory
    public static InternalAppenderWrapper createAppender(@PluginAttribute("name") String name,
                                                         @PluginElement("layout") Layout<? extends Serializable> layout,
                                                         @PluginAttribute("origin") String origin) {

        // Without a name, no appender is built and null goes back to log4j.
        if (name == null) {
            LOGGER.error("No name provided for MyCustomAppenderImpl");
            return null;
        }

        if (layout == null){
            layout =  PatternLayout.createDefaultLayout();
        }


        // Events at INFO or more severe pass; DEBUG and TRACE are denied before append runs.
        ThresholdFilter thresholdFilter = ThresholdFilter.createFilter(Level.INFO, Filter.Result.ACCEPT, Filter.Result.DENY);


        // With ignoreExceptions set to true, errors in append are handled inside log4j rather than
        // thrown to the logging caller.
        return new InternalAppenderWrapper(origin, name, thresholdFilter, layout, true);
    }
}
