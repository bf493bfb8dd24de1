package brilato.event;

import brilato.util.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.logging.log4j.Logger;

public class EventRouter<T> {

  private static Logger logger = CommonUtils.getLogger(EventRouter.class);

  private final Class<?> baseEventClass;

  /**
   * Routes are tried in insertion order on the first sighting of each event class.
   */
  private final List<Consumer<T>> allRoutes = new ArrayList<>();

  private final Set<Class<?>> knownEvents = new HashSet<>();

  private final Map<Class<?>, Set<Consumer<T>>> routesForEventClass = new HashMap<>();

  private final Object targetObject;

  public EventRouter(Object targetObject, Class<T> eventClass) {
    this.targetObject = targetObject;
    this.baseEventClass = eventClass;
    addAnnotatedMethodsFromClass(targetObject.getClass());
  }

  /** invokes all routes that match the dispatched event's class */
  public void dispatch(T event) {
    Class<?> eventClass = event.getClass();
    // The first event of a class runs every route; a route counts as matching when it throws
    // neither IllegalArgumentException nor ClassCastException. Any other exception propagates, and
    // that class stays unknown, so its next event runs every route again.
    if (!knownEvents.contains(eventClass)) {
      invokeAndCacheMatchingRoutes(event);
      knownEvents.add(eventClass);
    } else {
      invokeMatchingRoutes(event);
    }
  }

  /**
   * Allows the attachment of a route to the event dispatcher.
   *
   * @param newRoute a consumer on an inheritor of type T to attach as a route
   */
  public <Z extends T> void addRoute(Consumer<Z> newRoute) {
    @SuppressWarnings("unchecked")
    Consumer<T> route = (Consumer<T>) newRoute;
    allRoutes.add(route);
    // Forget all cached event classes so that each is matched again, including against the new route.
    knownEvents.clear();
  }

  private void invokeAndCacheMatchingRoutes(T event) {
    Set<Consumer<T>> matchingRoutes = new HashSet<>();
    for (Consumer<T> route : allRoutes) {
      try {
        // Invoking the route is the type test: a non-matching route fails when it is invoked. A
        // matching route has therefore already run here.
        route.accept(event);
      } catch (IllegalArgumentException | ClassCastException e) {
        continue;
      }
      matchingRoutes.add(route);
    }
    routesForEventClass.put(event.getClass(), matchingRoutes);
  }

  private void invokeMatchingRoutes(T event) {
    Class<?> eventClass = event.getClass();
    Set<Consumer<T>> methods = routesForEventClass.get(eventClass);
    for (Consumer<T> route : methods) {
      try {
        route.accept(event);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
  }

  /** Load route to all methods annotated with "ReactToEvent" in the inheritance chain */
  private void addAnnotatedMethodsFromClass(Class<?> target) {
    for (Method method : recursivelyGetDeclaredMethods(target)) {
      if (validateMethod(method)) {
        createRouteFromMethod(method);
      }
    }
  }

  private Set<Method> recursivelyGetDeclaredMethods(Class<?> target) {
    Set<Method> methods = new HashSet<>();
    Set<String> annotatedSignatures = new HashSet<>();
    // Walks up to Object, so annotated private methods of superclasses are included. An annotated
    // method overridden by an annotated one is left out: invoking it would run the override again.
    for (Class<?> head = target; head != null; head = head.getSuperclass()) {
      for (Method method : head.getDeclaredMethods()) {
        if (Modifier.isPrivate(method.getModifiers()) || !method.isAnnotationPresent(ReactToEvent.class)
            || annotatedSignatures.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
          methods.add(method);
        }
      }
    }
    return methods;
  }

  private void createRouteFromMethod(Method method) {
    allRoutes.add(
        (T event) -> {
          // Needed to call private or non-public handler methods. Method.invoke throws
          // IllegalArgumentException for a wrong argument type, which is how non-matching routes
          // are sorted out.
          method.setAccessible(true);
          try {
            method.invoke(targetObject, event);
          } catch (IllegalAccessException | InvocationTargetException e) {
            logger.error("Problem in {} handling {}", method.getName(), event, e);
          }
        });
  }

  /** Validate that the method is correctly function-like and return if it is annotated at all */
  private boolean validateMethod(Method method) {
    if (!method.isAnnotationPresent(ReactToEvent.class)) {
      return false;
    }
    final String annotationName = ReactToEvent.class.getSimpleName();
    // An annotated method with the wrong shape fails construction of the router and of its owner.
    if (method.getParameterCount() != 1) {
      logger.error(
          "annotation {} (on method {} in class {}) must be placed on a method with a single parameter",
          annotationName,
          method.getName(),
          method.getDeclaringClass().getName());
      throw new RuntimeException("attempted to add invalid route");
    }
    Class<?> parameter = method.getParameterTypes()[0];
    if (!baseEventClass.isAssignableFrom(parameter)) {
      logger.error(
          "annotation {} (on method {} in class {}) must be placed on a method whose single parameter is of a class which inherits from {}",
          annotationName,
          method.getName(),
          method.getDeclaringClass().getName(),
          baseEventClass.getName());
      throw new RuntimeException("attempted to add invalid route");
    }
    return true;
  }
}
