package core.base.common.util;

/**
 * Holds the relation between the viewer and another user, as the server answered it.
 */
public class RelationHolder<T> {

    /**
     * Null until setRelation is called; it holds the answer in whatever type T the caller picks.
     */
    private T relation;

    public T getRelation() {
        return relation;
    }

    public void setRelation(T relation) {
        this.relation = relation;
    }
}
