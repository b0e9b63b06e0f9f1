package unnamed;

import java.util.List;

/**
 * The constants of an enum as an unchangeable list, in declaration order.
 */
public interface EnumEntries<E extends Enum<E>> extends List<E> {
}
