/*
 * Keeps two kinds of grouping in one raw HashMap. addPath maps a collection path's head() string
 * to the set of its tail() paths. apply, used as a cursor mapper, groups CursorRow pairs from
 * columns 1 and 2 under the long in column 0. Since String and Long keys can coexist in the map,
 * one instance can hold both.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CollectionPathIndex implements CursorMapper {
  public static volatile CollectionPathIndex instance = null;

  public final HashMap index;

  /**
   * Every case yields an empty HashMap; i only picks the generic type written at creation.
   */
  public CollectionPathIndex(int i) {
    switch (i) {
      case 1:
        this.index = new HashMap<String, HashSet<CollectionPath>>();
        break;
      case 2:
        this.index = new HashMap<>();
        break;
      default:
        this.index = new HashMap<Long, HashSet<CursorRow>>();
    }
  }

  /**
   * The path must have an odd segment count: 3 passes, 2 fails the check. Returns false when that
   * parent is already recorded under the id.
   */
  @SuppressWarnings("unchecked") 
  public boolean addPath(CollectionPath collectionPath) {
    Preconditions.checkState(
        "Expected a collection path.",
        collectionPath.segments.size() % 2 == 1);
    String collectionId = collectionPath.head();
    CollectionPath parentPath = (CollectionPath) collectionPath.tail();
    HashSet<CollectionPath> existingSet = (HashSet<CollectionPath>) this.index.get(collectionId);
    if (existingSet == null) {
      existingSet = new HashSet<CollectionPath>();
      this.index.put(collectionId, existingSet);
    }
    return existingSet.add(parentPath);
  }

  @Override
  public Object apply(Object input) {
    Cursor cursor = (Cursor) input;
    CursorLogger logger = CursorSupport.logger;
    while (cursor.moveToNext()) {
      long currentParent = cursor.getLong(0);
      Set childSet = (Set) this.index.get(Long.valueOf(currentParent));
      if (childSet == null) {
        childSet = new HashSet<CursorRow>();
        this.index.put(Long.valueOf(currentParent), childSet);
      }
      CursorRow childRow = new CursorRow(cursor.getString(1), cursor.getString(2));
      childSet.add(childRow);
    }
    return null;
  }

  public CollectionPathIndex(HashMap index) {
    this.index = index;
  }
}
