// Stand-in for ButterKnife 7's @Bind (com.jakewharton:butterknife:7.0.1), which the served 8.8.1
// annotations jar no longer has. The field binding itself is done by the X$$ViewBinder classes.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
