/*
 * An empty final class: it declares no fields or methods.
 */
package h.a.a.g.mapper;

public final class JerseyMapper {
}
