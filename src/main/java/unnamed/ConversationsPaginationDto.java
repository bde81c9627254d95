/*
 * The paging part of a conversations list from the server: whether more conversations follow.
 */
package unnamed;

public final class ConversationsPaginationDto {
    public final boolean hasMore;

    /**
     * Bit 1 of seenMask tells whether hasMore was read; without it there are no more.
     */
    public ConversationsPaginationDto(int seenMask, boolean hasMore) {
        this.hasMore = (seenMask & 1) != 0 && hasMore;
    }
}
