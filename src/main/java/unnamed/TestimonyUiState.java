/*
 * Immutable screen state for a testimony feed: the post list, the active filter, the open post and
 * its comments, a loading flag for each list, and the id sets myPostIds, prayingIds and
 * myCommentIds. Updates go through copy, which builds a new state field by field from a bit mask.
 * Equality and hashing cover all nine fields.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class TestimonyUiState {

   public final boolean loading;
   public final List posts;
   public final TestimonyFilter filter;
   public final String openPostId;
   public final boolean commentsLoading;
   public final List comments;
   public final Set myPostIds;
   public final Set prayingIds;
   public final Set myCommentIds;

   public TestimonyUiState(boolean loading, List posts, TestimonyFilter filter, String openPostId, boolean commentsLoading, List comments, Set myPostIds, Set prayingIds, Set myCommentIds) {
      this.loading = loading;
      this.posts = posts;
      this.filter = filter;
      this.openPostId = openPostId;
      this.commentsLoading = commentsLoading;
      this.comments = comments;
      this.myPostIds = myPostIds;
      this.prayingIds = prayingIds;
      this.myCommentIds = myCommentIds;
   }

   // Copies the state; each set bit in mask keeps the current value, "loading" is otherwise reset to false.
   public static TestimonyUiState copy(TestimonyUiState state, List posts, TestimonyFilter filter, String openPostId, boolean commentsLoading, List comments, Set myPostIds, Set prayingIds, Set myCommentIds, int mask) {
      boolean newLoading;
      if ((mask & 1) != 0) {
         newLoading = state.loading;
      } else {
         newLoading = false;
      }

      List newPosts;
      if ((mask & 2) != 0) {
         newPosts = state.posts;
      } else {
         newPosts = posts;
      }

      TestimonyFilter newFilter;
      if ((mask & 4) != 0) {
         newFilter = state.filter;
      } else {
         newFilter = filter;
      }

      String newOpenPostId;
      if ((mask & 8) != 0) {
         newOpenPostId = state.openPostId;
      } else {
         newOpenPostId = openPostId;
      }

      boolean newCommentsLoading;
      if ((mask & 16) != 0) {
         newCommentsLoading = state.commentsLoading;
      } else {
         newCommentsLoading = commentsLoading;
      }

      List newComments;
      if ((mask & 32) != 0) {
         newComments = state.comments;
      } else {
         newComments = comments;
      }

      Set newMyPostIds;
      if ((mask & 64) != 0) {
         newMyPostIds = state.myPostIds;
      } else {
         newMyPostIds = myPostIds;
      }

      Set newPrayingIds;
      if ((mask & 128) != 0) {
         newPrayingIds = state.prayingIds;
      } else {
         newPrayingIds = prayingIds;
      }

      Set newMyCommentIds;
      if ((mask & 256) != 0) {
         newMyCommentIds = state.myCommentIds;
      } else {
         newMyCommentIds = myCommentIds;
      }

      // Argument values are stored as given, so passing null for a field whose bit is clear puts
      // null in the new state.
      return new TestimonyUiState(newLoading, newPosts, newFilter, newOpenPostId, newCommentsLoading, newComments, newMyPostIds, newPrayingIds, newMyCommentIds);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TestimonyUiState)) {
         return false;
      } else {
         TestimonyUiState state = (TestimonyUiState)other;
         if (loading != state.loading) {
            return false;
         } else if (!NullSafeEquals.areEqual(posts, state.posts)) {
            return false;
         } else if (filter != state.filter) {
            return false;
         } else if (!NullSafeEquals.areEqual(openPostId, state.openPostId)) {
            return false;
         } else if (commentsLoading != state.commentsLoading) {
            return false;
         } else if (!NullSafeEquals.areEqual(comments, state.comments)) {
            return false;
         } else if (!NullSafeEquals.areEqual(myPostIds, state.myPostIds)) {
            return false;
         } else if (!NullSafeEquals.areEqual(prayingIds, state.prayingIds)) {
            return false;
         } else {
            return NullSafeEquals.areEqual(myCommentIds, state.myCommentIds);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31.
      int hash = Boolean.hashCode(loading) * 31;
      int postsHash = ListHash.mix(this.posts, hash, 31);
      int loadingHash = HashCodes.mixBoolean(HashCodes.mixString((filter.hashCode() + postsHash) * 31, 31, this.openPostId), 31, commentsLoading);
      int commentsHash = ListHash.mix(comments, loadingHash, 31);
      int myPostsHash = SetHash.mix(myPostIds, commentsHash, 31);
      int prayingHash = SetHash.mix(prayingIds, myPostsHash, 31);
      // filter and myCommentIds are dereferenced directly, so both are expected non-null when
      // hashing.
      return this.myCommentIds.hashCode() + prayingHash;
   }

   @Override
   public final String toString() {
      return "TestimonyUiState(loading=" + loading + ", posts=" + posts + ", filter=" + filter + ", openPostId=" + openPostId + ", commentsLoading=" + commentsLoading + ", comments=" + comments + ", myPostIds=" + myPostIds + ", prayingIds=" + prayingIds + ", myCommentIds=" + myCommentIds + ")";
   }
}
