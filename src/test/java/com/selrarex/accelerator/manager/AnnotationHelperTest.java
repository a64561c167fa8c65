/*
 * Each subclass of Holder marks its raw property in a different way, so one loop of inject and
 * then outject covers them all. Every result is read back through Holder's plain getter.
 */
package com.selrarex.accelerator.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selrarex.accelerator.manager.parser.MessageHolder;
import com.selrarex.accelerator.manager.util.AnnotationHelper;

import org.junit.Test;

/**
 * The field and the getter forms of @MessageHolder run in ManagerFactoryTest; these are the others.
 */
public class AnnotationHelperTest {

    public static class Holder {

        private String raw;

        public String getRaw() {
            return raw;
        }

        public void setRaw(String raw) {
            this.raw = raw;
        }
    }

    public static class OnSetter extends Holder {

        /**
         * Only the overriding setter carries the annotation; the getter it inherits from Holder
         * has none.
         */
        @MessageHolder
        @Override
        public void setRaw(String raw) {
            super.setRaw(raw);
        }
    }

    /**
     * The value names the property raw, so no member needs to be marked.
     */
    @MessageHolder("raw")
    public static class OnType extends Holder {
    }

    public static class Disabled extends Holder {

        /**
         * Shadows Holder's raw with its own disabled field, so the test can see whether the helper
         * still writes to Holder's field.
         */
        @MessageHolder(enabled = false)
        private String raw;
    }

    @Test
    public void setterAndTypeAnnotationsNameTheProperty() {
        for (Holder target : new Holder[] {new OnSetter(), new OnType()}) {
            AnnotationHelper.instance().injectMessage(target, "trama");
            assertEquals("trama", target.getRaw());
            assertEquals("trama", AnnotationHelper.instance().outjectMessage(target));
        }
    }

    @Test
    public void disabledHolderIsLeftAlone() {
        Disabled target = new Disabled();
        target.setRaw("antes");

        AnnotationHelper.instance().injectMessage(target, "trama");

        assertEquals("antes", target.getRaw());
        // Null rather than "antes": a disabled holder counts as no holder, even though the
        // inherited property has a value.
        assertNull(AnnotationHelper.instance().outjectMessage(target));
    }
}
