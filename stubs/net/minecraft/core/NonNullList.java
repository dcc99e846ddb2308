// Minecraft stand-in.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E fill;

    private NonNullList(int size, E fill) {
        this.fill = Objects.requireNonNull(fill);
        this.list = new ArrayList<>(Collections.nCopies(size, fill));
    }

    public static <E> NonNullList<E> m_122780_(int size, E fill) { return new NonNullList<>(size, fill); }

    @Override public E get(int index) { return list.get(index); }
    @Override public E set(int index, E element) { return list.set(index, Objects.requireNonNull(element)); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { Collections.fill(list, fill); }
}
