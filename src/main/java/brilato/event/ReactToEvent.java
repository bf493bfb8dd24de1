package brilato.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
    This annotation is used to mark the method as a reaction to a specific event.
*/
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME) // Make this annotation accessible at runtime via reflection.
public @interface ReactToEvent {
}
