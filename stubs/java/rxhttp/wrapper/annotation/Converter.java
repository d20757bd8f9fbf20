// Stand-in for RxHttp's rxhttp.wrapper.annotation.Converter (library not served by any registry here).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a static IConverter field as a named converter; requests here use that converter. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Converter {
    String name();
}
