/*
 * Stores and reads TractionProducts rows in an SQLite table managed by Room. Writes go through one
 * insert adapter and two reusable delete statements; the insert adapter flattens each product into
 * 26 bound columns. Reads walk a cursor and rebuild TractionProducts objects field by field. List
 * queries come back as RxJava Flowables that Room runs again when the TractionProducts table
 * changes. Single lookups come back as Maybes that complete empty when nothing matches, and
 * deleteAll is a Completable that does nothing until subscribed. Three list-like columns are
 * stored as strings through one shared RoomConverters instance, which is used in both directions.
 */
package co.renmeto.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionProducts;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The implementation holds no mutable state of its own beyond the statements and converter built
 * in the constructor, so one instance can serve the whole database. The blocking methods
 * (createProducts, deleteProductById, deleteProductByIds) run on the caller's thread, while the
 * reactive ones defer their work until subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TProductDao_Impl implements TProductDao {
  // Every statement, transaction and query in this class goes through this database handle, so the
  // transaction calls in the write methods nest with any transaction the caller already holds.
  private final RoomDatabase __db;

  // Built once and reused by createProducts; it owns the INSERT text and the field-to-placeholder
  // mapping, so a new column on the entity must be added to both createQuery and bind.
  private final EntityInsertionAdapter<TractionProducts> __insertionAdapterOfTractionProducts;

  // A SharedSQLiteStatement compiles its SQL once and hands out the same statement while it is not
  // in use, so every acquire must be paired with a release, as deleteAll does in its finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared in the same way as the delete-all statement; deleteProductById rebinds its one
  // parameter on each acquire, so an earlier id never leaks into a later call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductById;

  // The same converter instance serialises varieties, store stock and combos on insert and parses
  // them on every read path. The pairs fromX/toX must stay inverse to each other, or a stored
  // product will not read back equal.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Only wires up the insert adapter and the two shared delete statements; no SQL is compiled or
  // run until a method first uses them.
  public TProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter is where a TractionProducts object is turned into one row;
    // EntityInsertionAdapter calls createQuery for the SQL and then bind once per entity before
    // executing.
    this.__insertionAdapterOfTractionProducts = new EntityInsertionAdapter<TractionProducts>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete an existing row that clashes on a uniqueness
        // constraint, such as the primary key, and insert the new one, so saving a product with a
        // known id overwrites it instead of failing. The 26 placeholders match bind indexes 1 to
        // 26 in column order, so reordering this list means renumbering bind.
        return "INSERT OR REPLACE INTO `TractionProducts` (`id`,`business_id`,`category`,`name`,`sku`,`price`,`costPrice`,`discount`,`current_quantity`,`initial_quantity`,`inventory_check`,`description`,`custom_fields`,`image`,`in_stock`,`sales`,`manage_stock`,`stock`,`re_order`,`purchase_order`,`preferred_vendor`,`combo`,`variations`,`varieties`,`store_stock`,`combos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractionProducts value) {
        // Nullable String fields need an explicit bindNull, because bindString rejects a null
        // value; the same pattern repeats for business_id, category, name, sku and the other text
        // columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBusiness_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusiness_id());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        // Price, cost price and discount are primitive doubles on the entity, so they are bound
        // directly with no null branch and a missing value can only be whatever the entity
        // defaults to.
        stmt.bindDouble(6, value.getPrice());
        stmt.bindDouble(7, value.getCostPrice());
        stmt.bindDouble(8, value.getDiscount());
        // The quantity and inventory-check fields are primitive ints, widened to long for
        // bindLong; as with the doubles, these columns never receive NULL from this adapter.
        stmt.bindLong(9, value.getCurrent_quantity());
        stmt.bindLong(10, value.getInitial_quantity());
        stmt.bindLong(11, value.getInventory_check());
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getCustom_fields() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustom_fields());
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The read
        // paths turn them back with != 0, so any nonzero stored value, such as 2, reads as true.
        final int _tmp;
        _tmp = value.getIn_stock() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSales() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getManage_stock() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        // Stock is an Integer, unlike the primitive quantities, so NULL is a real stored state for
        // this column and the read paths keep it as null rather than zero.
        if (value.getStock() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getStock());
        }
        // re_order is a primitive int and is bound unconditionally, in contrast to stock just
        // above.
        stmt.bindLong(19, value.getRe_order());
        final int _tmp_3;
        _tmp_3 = value.getPurchase_order() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPreferred_vendor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPreferred_vendor());
        }
        final int _tmp_4;
        _tmp_4 = value.getCombo() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getVariations() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        // Varieties, store stock and combos are objects with no SQLite type of their own, so the
        // converter turns each into a String first. If the converter returns null, the column is
        // stored as NULL rather than as text.
        final String _tmp_6;
        _tmp_6 = __roomConverters.fromProductVariants(value.getVarieties());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.fromTractionStoreStock(value.getStore_stock());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __roomConverters.fromProductComboItems(value.getCombos());
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_8);
        }
      }
    };
    // The unfiltered delete needs no parameters, so the shared statement can be reused as is
    // across calls to deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionProducts";
        return _query;
      }
    };
    // The single placeholder is filled per call in deleteProductById before execution.
    this.__preparedStmtOfDeleteProductById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionProducts WHERE id= ?";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction, so either all products are saved or, if any
  // insert throws, none are. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void createProducts(final List<TractionProducts> products) {
    // Room's guard that stops this blocking call from running inside a coroutine-based
    // transaction, where it could deadlock against that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // Starting the transaction before the inserts also lets SQLite commit them together instead of
    // one write per row, which matters for large product syncs.
    __db.beginTransaction();
    try {
      // Inserts each product in iteration order through the adapter's bind; with OR REPLACE, a
      // later duplicate in the same list overwrites an earlier one.
      __insertionAdapterOfTractionProducts.insert(products);
      // Marks the transaction for commit; if an exception skips this line, endTransaction in the
      // finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed, committing only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Returns a deferred delete: nothing is removed when this method returns, only when the
  // Completable is subscribed, and each new subscription deletes again.
  @Override
  public Completable deleteAll() {
    // The callable returns null because Completable only signals completion or error; an exception
    // from the delete surfaces as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement; it must be released afterwards or later callers are
        // forced to compile a fresh copy each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in one statement; Flowables from the list queries observing
          // TractionProducts will then emit again, typically an empty list.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction comes before releasing the statement, so the statement goes back for
          // reuse only after the transaction has committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Blocking delete of the row whose id equals productId. If no row matches, nothing changes and
  // no error is raised.
  @Override
  public void deleteProductById(final String productId) {
    __db.assertNotSuspendingTransaction();
    // Reuses the shared delete-by-id statement; the binding below overwrites any value left from a
    // previous call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductById.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL; since id = NULL is never true in SQL, a null argument
    // deletes nothing.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    // The single delete still runs in an explicit transaction, so if the caller already holds one
    // it nests inside it and commits with it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so an exception from the delete does not keep the shared statement
      // checked out.
      __preparedStmtOfDeleteProductById.release(_stmt);
    }
  }

  // Emits every product sorted by name, and emits again whenever the TractionProducts table is
  // written to, so subscribers see inserts and deletes made through this DAO without polling.
  @Override
  public Flowable<List<TractionProducts>> myProducts() {
    // COLLATE NOCASE folds ASCII letter case for sorting, so "apple" sorts before "Banana";
    // without it uppercase names would all come first. In SQLite, rows with a NULL name sort
    // before all others in ascending order.
    final String _sql = "SELECT * FROM TractionProducts ORDER BY name COLLATE NOCASE ASC";
    // Takes a pooled query object with zero bind arguments; it stays alive for the life of the
    // Flowable, because each invalidation runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables Room watches for this Flowable; false means the query is not
    // wrapped in a transaction each time it runs.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionProducts"}, new Callable<List<TractionProducts>>() {
      @Override
      public List<TractionProducts> call() throws Exception {
        // Runs the query with no cancellation signal; the cursor is closed in the finally block
        // below, even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not per row; getColumnIndexOrThrow fails
          // at once if the table lacks a column the entity expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_quantity");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_check");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_stock");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_order");
          final int _cursorIndexOfPreferredVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_vendor");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfCombos = CursorUtil.getColumnIndexOrThrow(_cursor, "combos");
          // Sizing the list from the cursor count avoids regrowing it while rows are added; an
          // empty table yields an empty list, not null.
          final List<TractionProducts> _result = new ArrayList<TractionProducts>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // does nothing for an empty result.
          while(_cursor.moveToNext()) {
            final TractionProducts _item;
            _item = new TractionProducts();
            final String _tmpId;
            // Text columns are checked with isNull first, so a stored NULL becomes a Java null
            // rather than whatever the cursor would return for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusiness_id(_tmpBusiness_id);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            _item.setSku(_tmpSku);
            // Numeric columns mapped to primitive fields are read without a null check, matching
            // the insert adapter, which never writes NULL to them.
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _item.setCostPrice(_tmpCostPrice);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final int _tmpCurrent_quantity;
            _tmpCurrent_quantity = _cursor.getInt(_cursorIndexOfCurrentQuantity);
            _item.setCurrent_quantity(_tmpCurrent_quantity);
            final int _tmpInitial_quantity;
            _tmpInitial_quantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            _item.setInitial_quantity(_tmpInitial_quantity);
            final int _tmpInventory_check;
            _tmpInventory_check = _cursor.getInt(_cursorIndexOfInventoryCheck);
            _item.setInventory_check(_tmpInventory_check);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpCustom_fields;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustom_fields = null;
            } else {
              _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _item.setCustom_fields(_tmpCustom_fields);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            // Stored 0/1 flags become booleans by comparing with zero, the inverse of the 1 : 0
            // mapping in bind.
            final boolean _tmpIn_stock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp != 0;
            _item.setIn_stock(_tmpIn_stock);
            final boolean _tmpSales;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSales);
            _tmpSales = _tmp_1 != 0;
            _item.setSales(_tmpSales);
            final boolean _tmpManage_stock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManage_stock = _tmp_2 != 0;
            _item.setManage_stock(_tmpManage_stock);
            // Stock is the one numeric column read with a null check, because the entity field is
            // an Integer and NULL must stay distinguishable from 0.
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            _item.setStock(_tmpStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _item.setRe_order(_tmpRe_order);
            final boolean _tmpPurchase_order;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPurchaseOrder);
            _tmpPurchase_order = _tmp_3 != 0;
            _item.setPurchase_order(_tmpPurchase_order);
            final String _tmpPreferred_vendor;
            if (_cursor.isNull(_cursorIndexOfPreferredVendor)) {
              _tmpPreferred_vendor = null;
            } else {
              _tmpPreferred_vendor = _cursor.getString(_cursorIndexOfPreferredVendor);
            }
            _item.setPreferred_vendor(_tmpPreferred_vendor);
            final boolean _tmpCombo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_4 != 0;
            _item.setCombo(_tmpCombo);
            final boolean _tmpVariations;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVariations);
            _tmpVariations = _tmp_5 != 0;
            _item.setVariations(_tmpVariations);
            // The stored string, or null, is handed to the converter, which rebuilds the varieties
            // object; how null is treated is left to RoomConverters.
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVarieties)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVarieties);
            }
            _item.setVarieties(__roomConverters.toProductVariants(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _item.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCombos)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCombos);
            }
            _item.setCombos(__roomConverters.toProductComboItems(_tmp_8));
            _result.add(_item);
          }
          // The list goes to the Flowable's subscriber; each new emission is a freshly built list
          // of new objects, so changing one does not affect the database or later emissions.
          return _result;
        } finally {
          // Closing the cursor per run frees its window memory, since the Flowable may run this
          // callable many times.
          _cursor.close();
        }
      }

      // The pooled query cannot be released after one run because invalidations re-run it, so it
      // is returned to the pool only once the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Gives one page of products in name order and re-emits that same page whenever the table
  // changes. For example, limit 20 and offset 40 yields the 41st to 60th products by name.
  @Override
  public Flowable<List<TractionProducts>> productsInPages(final int limit, final int offset) {
    // No explicit ASC is written, but SQLite's default ascending order makes this sort the same as
    // myProducts, so pages line up with that full list.
    final String _sql = "SELECT * FROM TractionProducts ORDER BY name COLLATE NOCASE LIMIT ?  OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT takes parameter 1 and OFFSET parameter 2, matching their order in the SQL. In SQLite a
    // negative limit means no limit, so -1 with offset 0 returns all rows.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // limit and offset are bound once here, so a subscriber who needs another page must call this
    // method again for a new Flowable.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionProducts"}, new Callable<List<TractionProducts>>() {
      @Override
      public List<TractionProducts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_quantity");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_check");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_stock");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_order");
          final int _cursorIndexOfPreferredVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_vendor");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfCombos = CursorUtil.getColumnIndexOrThrow(_cursor, "combos");
          // From here on the row mapping is the same as in myProducts, field for field.
          final List<TractionProducts> _result = new ArrayList<TractionProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionProducts _item;
            _item = new TractionProducts();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusiness_id(_tmpBusiness_id);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            _item.setSku(_tmpSku);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _item.setCostPrice(_tmpCostPrice);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final int _tmpCurrent_quantity;
            _tmpCurrent_quantity = _cursor.getInt(_cursorIndexOfCurrentQuantity);
            _item.setCurrent_quantity(_tmpCurrent_quantity);
            final int _tmpInitial_quantity;
            _tmpInitial_quantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            _item.setInitial_quantity(_tmpInitial_quantity);
            final int _tmpInventory_check;
            _tmpInventory_check = _cursor.getInt(_cursorIndexOfInventoryCheck);
            _item.setInventory_check(_tmpInventory_check);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpCustom_fields;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustom_fields = null;
            } else {
              _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _item.setCustom_fields(_tmpCustom_fields);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final boolean _tmpIn_stock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp != 0;
            _item.setIn_stock(_tmpIn_stock);
            final boolean _tmpSales;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSales);
            _tmpSales = _tmp_1 != 0;
            _item.setSales(_tmpSales);
            final boolean _tmpManage_stock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManage_stock = _tmp_2 != 0;
            _item.setManage_stock(_tmpManage_stock);
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            _item.setStock(_tmpStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _item.setRe_order(_tmpRe_order);
            final boolean _tmpPurchase_order;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPurchaseOrder);
            _tmpPurchase_order = _tmp_3 != 0;
            _item.setPurchase_order(_tmpPurchase_order);
            final String _tmpPreferred_vendor;
            if (_cursor.isNull(_cursorIndexOfPreferredVendor)) {
              _tmpPreferred_vendor = null;
            } else {
              _tmpPreferred_vendor = _cursor.getString(_cursorIndexOfPreferredVendor);
            }
            _item.setPreferred_vendor(_tmpPreferred_vendor);
            final boolean _tmpCombo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_4 != 0;
            _item.setCombo(_tmpCombo);
            final boolean _tmpVariations;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVariations);
            _tmpVariations = _tmp_5 != 0;
            _item.setVariations(_tmpVariations);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVarieties)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVarieties);
            }
            // Same converter round trip as the other readers; a change to the varieties storage
            // format has to work for every read method.
            _item.setVarieties(__roomConverters.toProductVariants(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _item.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCombos)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCombos);
            }
            _item.setCombos(__roomConverters.toProductComboItems(_tmp_8));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query back to Room's pool once this callable is no longer
      // reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Substring search on name, sorted and paged like productsInPages. The Flowable re-runs with the
  // same search text, limit and offset whenever the table changes.
  @Override
  public Flowable<List<TractionProducts>> searchProducts(final String productName, final int limit,
      final int offset) {
    // '%' || ? || '%' wraps the search text in wildcards, so "cola" matches "Coca-Cola 50cl".
    // SQLite's LIKE ignores case for ASCII letters by default, and a % or _ typed in productName
    // acts as a wildcard, not as a literal character.
    final String _sql = "SELECT * FROM TractionProducts WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null search term makes the whole pattern NULL through SQL concatenation, and LIKE NULL
    // matches no row, so the result is an empty list rather than every product. An empty string,
    // by contrast, gives the pattern '%%', which matches every non-null name.
    if (productName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productName);
    }
    _argIndex = 2;
    // Parameters 2 and 3 fill LIMIT and OFFSET in that order, after the name pattern in slot 1.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Only TractionProducts is observed, which is the only table this query reads.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionProducts"}, new Callable<List<TractionProducts>>() {
      @Override
      public List<TractionProducts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_quantity");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_check");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_stock");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_order");
          final int _cursorIndexOfPreferredVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_vendor");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfCombos = CursorUtil.getColumnIndexOrThrow(_cursor, "combos");
          // The row mapping repeats the one in myProducts.
          final List<TractionProducts> _result = new ArrayList<TractionProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionProducts _item;
            _item = new TractionProducts();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusiness_id(_tmpBusiness_id);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            _item.setSku(_tmpSku);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _item.setCostPrice(_tmpCostPrice);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final int _tmpCurrent_quantity;
            _tmpCurrent_quantity = _cursor.getInt(_cursorIndexOfCurrentQuantity);
            _item.setCurrent_quantity(_tmpCurrent_quantity);
            final int _tmpInitial_quantity;
            _tmpInitial_quantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            _item.setInitial_quantity(_tmpInitial_quantity);
            final int _tmpInventory_check;
            _tmpInventory_check = _cursor.getInt(_cursorIndexOfInventoryCheck);
            _item.setInventory_check(_tmpInventory_check);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpCustom_fields;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustom_fields = null;
            } else {
              _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _item.setCustom_fields(_tmpCustom_fields);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final boolean _tmpIn_stock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp != 0;
            _item.setIn_stock(_tmpIn_stock);
            final boolean _tmpSales;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSales);
            _tmpSales = _tmp_1 != 0;
            _item.setSales(_tmpSales);
            final boolean _tmpManage_stock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManage_stock = _tmp_2 != 0;
            _item.setManage_stock(_tmpManage_stock);
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            _item.setStock(_tmpStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _item.setRe_order(_tmpRe_order);
            final boolean _tmpPurchase_order;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPurchaseOrder);
            _tmpPurchase_order = _tmp_3 != 0;
            _item.setPurchase_order(_tmpPurchase_order);
            final String _tmpPreferred_vendor;
            if (_cursor.isNull(_cursorIndexOfPreferredVendor)) {
              _tmpPreferred_vendor = null;
            } else {
              _tmpPreferred_vendor = _cursor.getString(_cursorIndexOfPreferredVendor);
            }
            _item.setPreferred_vendor(_tmpPreferred_vendor);
            final boolean _tmpCombo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_4 != 0;
            _item.setCombo(_tmpCombo);
            final boolean _tmpVariations;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVariations);
            _tmpVariations = _tmp_5 != 0;
            _item.setVariations(_tmpVariations);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVarieties)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVarieties);
            }
            // Varieties are parsed from their stored string by the shared converter.
            _item.setVarieties(__roomConverters.toProductVariants(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _item.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCombos)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCombos);
            }
            _item.setCombos(__roomConverters.toProductComboItems(_tmp_8));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the three-argument query to the pool once this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all products whose category equals any entry in categories, sorted by name. The SQL is
  // built per call because the number of placeholders depends on the list size, and categories
  // must not be null, since size() is called on it directly.
  @Override
  public Flowable<List<TractionProducts>> allProductByCategories(final List<String> categories) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are used instead of pasting the category strings into the SQL, so quotes or
    // other special characters in a category cannot change the statement.
    _stringBuilder.append("SELECT * FROM TractionProducts WHERE category IN (");
    // The list size is read once here and used both for the placeholders and for the argument
    // count, so the list must not change before the binding loop finishes.
    final int _inputSize = categories.size();
    // Appends one ? per category separated by commas; for ["Drinks", "Snacks"] the finished SQL
    // reads "... WHERE category IN (?,?) ORDER BY name COLLATE NOCASE ASC". An empty list gives IN
    // (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // There are no fixed parameters besides the IN list, hence the count starts at 0; with two
    // categories the query is acquired for two arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds categories in iteration order starting at index 1, matching the placeholders left to
    // right. A null entry becomes NULL, which never equals any category, so it simply matches
    // nothing; duplicate entries do not duplicate rows.
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The category values stay bound for the life of this Flowable; a different selection requires
    // a new call.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionProducts"}, new Callable<List<TractionProducts>>() {
      @Override
      public List<TractionProducts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_quantity");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_check");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_stock");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_order");
          final int _cursorIndexOfPreferredVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_vendor");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfCombos = CursorUtil.getColumnIndexOrThrow(_cursor, "combos");
          final List<TractionProducts> _result = new ArrayList<TractionProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Named _item_1 so it does not clash with the loop variable _item used while binding
            // above; the mapping is the same as in myProducts.
            final TractionProducts _item_1;
            _item_1 = new TractionProducts();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item_1.setBusiness_id(_tmpBusiness_id);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item_1.setCategory(_tmpCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            _item_1.setSku(_tmpSku);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _item_1.setCostPrice(_tmpCostPrice);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item_1.setDiscount(_tmpDiscount);
            final int _tmpCurrent_quantity;
            _tmpCurrent_quantity = _cursor.getInt(_cursorIndexOfCurrentQuantity);
            _item_1.setCurrent_quantity(_tmpCurrent_quantity);
            final int _tmpInitial_quantity;
            _tmpInitial_quantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            _item_1.setInitial_quantity(_tmpInitial_quantity);
            final int _tmpInventory_check;
            _tmpInventory_check = _cursor.getInt(_cursorIndexOfInventoryCheck);
            _item_1.setInventory_check(_tmpInventory_check);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final String _tmpCustom_fields;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustom_fields = null;
            } else {
              _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _item_1.setCustom_fields(_tmpCustom_fields);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item_1.setImage(_tmpImage);
            final boolean _tmpIn_stock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp != 0;
            _item_1.setIn_stock(_tmpIn_stock);
            final boolean _tmpSales;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSales);
            _tmpSales = _tmp_1 != 0;
            _item_1.setSales(_tmpSales);
            final boolean _tmpManage_stock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManage_stock = _tmp_2 != 0;
            _item_1.setManage_stock(_tmpManage_stock);
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            _item_1.setStock(_tmpStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _item_1.setRe_order(_tmpRe_order);
            final boolean _tmpPurchase_order;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPurchaseOrder);
            _tmpPurchase_order = _tmp_3 != 0;
            _item_1.setPurchase_order(_tmpPurchase_order);
            final String _tmpPreferred_vendor;
            if (_cursor.isNull(_cursorIndexOfPreferredVendor)) {
              _tmpPreferred_vendor = null;
            } else {
              _tmpPreferred_vendor = _cursor.getString(_cursorIndexOfPreferredVendor);
            }
            _item_1.setPreferred_vendor(_tmpPreferred_vendor);
            final boolean _tmpCombo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_4 != 0;
            _item_1.setCombo(_tmpCombo);
            final boolean _tmpVariations;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVariations);
            _tmpVariations = _tmp_5 != 0;
            _item_1.setVariations(_tmpVariations);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVarieties)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVarieties);
            }
            _item_1.setVarieties(__roomConverters.toProductVariants(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _item_1.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCombos)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCombos);
            }
            _item_1.setCombos(__roomConverters.toProductComboItems(_tmp_8));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one product by id. The returned Maybe emits the product if a row exists and completes
  // empty if none does, which is how callers tell "not found" apart from an error.
  @Override
  public Maybe<TractionProducts> productById(final String productId) {
    // LIMIT 1 stops after the first match; with a unique id it changes nothing, but it keeps the
    // read to a single row.
    final String _sql = "SELECT * FROM TractionProducts WHERE id= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and id = NULL matches nothing, so the Maybe completes empty.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // Maybe.fromCallable runs the query once per subscription and does not watch the table, unlike
    // the Flowable methods; a later change to the product is not pushed to the subscriber.
    return Maybe.fromCallable(new Callable<TractionProducts>() {
      @Override
      public TractionProducts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_quantity");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_check");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_stock");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_order");
          final int _cursorIndexOfPreferredVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_vendor");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfCombos = CursorUtil.getColumnIndexOrThrow(_cursor, "combos");
          final TractionProducts _result;
          // moveToFirst returns false on an empty cursor, which selects the null branch below
          // instead of building an entity.
          if (_cursor.moveToFirst()) {
            _result = new TractionProducts();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _result.setBusiness_id(_tmpBusiness_id);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            _result.setSku(_tmpSku);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _result.setCostPrice(_tmpCostPrice);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _result.setDiscount(_tmpDiscount);
            final int _tmpCurrent_quantity;
            _tmpCurrent_quantity = _cursor.getInt(_cursorIndexOfCurrentQuantity);
            _result.setCurrent_quantity(_tmpCurrent_quantity);
            final int _tmpInitial_quantity;
            _tmpInitial_quantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            _result.setInitial_quantity(_tmpInitial_quantity);
            final int _tmpInventory_check;
            _tmpInventory_check = _cursor.getInt(_cursorIndexOfInventoryCheck);
            _result.setInventory_check(_tmpInventory_check);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpCustom_fields;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustom_fields = null;
            } else {
              _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _result.setCustom_fields(_tmpCustom_fields);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final boolean _tmpIn_stock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp != 0;
            _result.setIn_stock(_tmpIn_stock);
            final boolean _tmpSales;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSales);
            _tmpSales = _tmp_1 != 0;
            _result.setSales(_tmpSales);
            final boolean _tmpManage_stock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManage_stock = _tmp_2 != 0;
            _result.setManage_stock(_tmpManage_stock);
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            _result.setStock(_tmpStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _result.setRe_order(_tmpRe_order);
            final boolean _tmpPurchase_order;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPurchaseOrder);
            _tmpPurchase_order = _tmp_3 != 0;
            _result.setPurchase_order(_tmpPurchase_order);
            final String _tmpPreferred_vendor;
            if (_cursor.isNull(_cursorIndexOfPreferredVendor)) {
              _tmpPreferred_vendor = null;
            } else {
              _tmpPreferred_vendor = _cursor.getString(_cursorIndexOfPreferredVendor);
            }
            _result.setPreferred_vendor(_tmpPreferred_vendor);
            final boolean _tmpCombo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_4 != 0;
            _result.setCombo(_tmpCombo);
            final boolean _tmpVariations;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVariations);
            _tmpVariations = _tmp_5 != 0;
            _result.setVariations(_tmpVariations);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVarieties)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVarieties);
            }
            _result.setVarieties(__roomConverters.toProductVariants(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _result.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCombos)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCombos);
            }
            _result.setCombos(__roomConverters.toProductComboItems(_tmp_8));
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete without a value
            // rather than signal an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when this callable is collected, just as in the Flowable
        // readers, even though it runs only once per subscription.
        _statement.release();
      }
    });
  }

  // Finds one product whose sku column equals the barcode argument exactly; no wildcards or case
  // folding are applied, so "abc123" does not match "ABC123".
  @Override
  public Maybe<TractionProducts> productByBarcode(final String barcode) {
    // Matching is on sku, not id. If several rows share a sku, LIMIT 1 returns just one of them,
    // with no ORDER BY to say which.
    final String _sql = "SELECT * FROM TractionProducts WHERE sku= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    // Like productById, this runs once per subscription and completes empty for a null or unknown
    // barcode.
    return Maybe.fromCallable(new Callable<TractionProducts>() {
      @Override
      public TractionProducts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_quantity");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_check");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_stock");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_order");
          final int _cursorIndexOfPreferredVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_vendor");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfCombos = CursorUtil.getColumnIndexOrThrow(_cursor, "combos");
          final TractionProducts _result;
          // An empty cursor skips the mapping and leads to the null result in the else branch.
          if (_cursor.moveToFirst()) {
            _result = new TractionProducts();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _result.setBusiness_id(_tmpBusiness_id);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            _result.setSku(_tmpSku);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _result.setCostPrice(_tmpCostPrice);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _result.setDiscount(_tmpDiscount);
            final int _tmpCurrent_quantity;
            _tmpCurrent_quantity = _cursor.getInt(_cursorIndexOfCurrentQuantity);
            _result.setCurrent_quantity(_tmpCurrent_quantity);
            final int _tmpInitial_quantity;
            _tmpInitial_quantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            _result.setInitial_quantity(_tmpInitial_quantity);
            final int _tmpInventory_check;
            _tmpInventory_check = _cursor.getInt(_cursorIndexOfInventoryCheck);
            _result.setInventory_check(_tmpInventory_check);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpCustom_fields;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustom_fields = null;
            } else {
              _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _result.setCustom_fields(_tmpCustom_fields);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final boolean _tmpIn_stock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp != 0;
            _result.setIn_stock(_tmpIn_stock);
            final boolean _tmpSales;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSales);
            _tmpSales = _tmp_1 != 0;
            _result.setSales(_tmpSales);
            final boolean _tmpManage_stock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManage_stock = _tmp_2 != 0;
            _result.setManage_stock(_tmpManage_stock);
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            _result.setStock(_tmpStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _result.setRe_order(_tmpRe_order);
            final boolean _tmpPurchase_order;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPurchaseOrder);
            _tmpPurchase_order = _tmp_3 != 0;
            _result.setPurchase_order(_tmpPurchase_order);
            final String _tmpPreferred_vendor;
            if (_cursor.isNull(_cursorIndexOfPreferredVendor)) {
              _tmpPreferred_vendor = null;
            } else {
              _tmpPreferred_vendor = _cursor.getString(_cursorIndexOfPreferredVendor);
            }
            _result.setPreferred_vendor(_tmpPreferred_vendor);
            final boolean _tmpCombo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_4 != 0;
            _result.setCombo(_tmpCombo);
            final boolean _tmpVariations;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVariations);
            _tmpVariations = _tmp_5 != 0;
            _result.setVariations(_tmpVariations);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVarieties)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVarieties);
            }
            _result.setVarieties(__roomConverters.toProductVariants(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _result.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCombos)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCombos);
            }
            _result.setCombos(__roomConverters.toProductComboItems(_tmp_8));
          } else {
            // A missing barcode becomes an empty Maybe through this null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking delete of every row whose id appears in productIds. Ids with no matching row are
  // ignored, and an empty list produces IN (), which deletes nothing.
  @Override
  public void deleteProductByIds(final List<String> productIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because its placeholder count follows the list size, so it
    // cannot use a SharedSQLiteStatement like deleteProductById.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TractionProducts WHERE id IN (");
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call from the assembled SQL; for three ids it reads "DELETE FROM
    // TractionProducts WHERE id IN (?,?,?)".
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound left to right from index 1 to match the placeholders; a null id binds NULL and
    // matches no row.
    for (String _item : productIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The multi-row delete runs in its own transaction, or nests in the caller's, so the ids are
    // removed together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-built query and maps whatever rows it returns to TractionProducts. The caller
  // owns the query text and its arguments, so nothing is bound or pooled here.
  @Override
  public Flowable<List<TractionProducts>> productByCategories(
      final SupportSQLiteQuery _internalQuery) {
    // Room re-runs this query only on writes to TractionProducts; if the caller's SQL also reads
    // other tables, changes to those tables do not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionProducts"}, new Callable<List<TractionProducts>>() {
      @Override
      public List<TractionProducts> call() throws Exception {
        // The caller's query is passed to DBUtil.query unchanged; any bind arguments it carries
        // are applied by the query object itself.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<TractionProducts> _result = new ArrayList<TractionProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionProducts _item;
            // Rows go through the tolerant converter below, because a caller's query may select
            // only some columns or rename them.
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionProducts(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; no finalize releases the query, since this class never
          // acquired it from the pool.
          _cursor.close();
        }
      }
    });
  }

  // Lists no converter classes for the database to supply; this DAO builds its own RoomConverters
  // instance in the field initializer instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row without moving the cursor; the caller
  // positions it. Unlike the fixed queries, it accepts cursors that lack some columns.
  private TractionProducts __entityCursorConverter_coRenmetoDataRoomObjectsTractionProducts(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column not in the result instead of throwing, which the
    // guards below rely on to skip absent fields.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfBusinessId = cursor.getColumnIndex("business_id");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfSku = cursor.getColumnIndex("sku");
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfCostPrice = cursor.getColumnIndex("costPrice");
    final int _cursorIndexOfDiscount = cursor.getColumnIndex("discount");
    final int _cursorIndexOfCurrentQuantity = cursor.getColumnIndex("current_quantity");
    final int _cursorIndexOfInitialQuantity = cursor.getColumnIndex("initial_quantity");
    final int _cursorIndexOfInventoryCheck = cursor.getColumnIndex("inventory_check");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfCustomFields = cursor.getColumnIndex("custom_fields");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfInStock = cursor.getColumnIndex("in_stock");
    final int _cursorIndexOfSales = cursor.getColumnIndex("sales");
    final int _cursorIndexOfManageStock = cursor.getColumnIndex("manage_stock");
    final int _cursorIndexOfStock = cursor.getColumnIndex("stock");
    final int _cursorIndexOfReOrder = cursor.getColumnIndex("re_order");
    final int _cursorIndexOfPurchaseOrder = cursor.getColumnIndex("purchase_order");
    final int _cursorIndexOfPreferredVendor = cursor.getColumnIndex("preferred_vendor");
    final int _cursorIndexOfCombo = cursor.getColumnIndex("combo");
    final int _cursorIndexOfVariations = cursor.getColumnIndex("variations");
    final int _cursorIndexOfVarieties = cursor.getColumnIndex("varieties");
    final int _cursorIndexOfStoreStock = cursor.getColumnIndex("store_stock");
    final int _cursorIndexOfCombos = cursor.getColumnIndex("combos");
    // The entity starts from its no-argument constructor, so any field whose column is absent
    // keeps that constructor's default value.
    final TractionProducts _entity = new TractionProducts();
    final String _tmpId;
    // Each field is set only when its column exists; inside that, a NULL value still becomes Java
    // null, as in the fixed queries.
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    final String _tmpBusiness_id;
    if (_cursorIndexOfBusinessId != -1) {
      if (cursor.isNull(_cursorIndexOfBusinessId)) {
        _tmpBusiness_id = null;
      } else {
        _tmpBusiness_id = cursor.getString(_cursorIndexOfBusinessId);
      }
      _entity.setBusiness_id(_tmpBusiness_id);
    }
    final String _tmpCategory;
    if (_cursorIndexOfCategory != -1) {
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      }
      _entity.setCategory(_tmpCategory);
    }
    final String _tmpName;
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    final String _tmpSku;
    if (_cursorIndexOfSku != -1) {
      if (cursor.isNull(_cursorIndexOfSku)) {
        _tmpSku = null;
      } else {
        _tmpSku = cursor.getString(_cursorIndexOfSku);
      }
      _entity.setSku(_tmpSku);
    }
    final double _tmpPrice;
    // Primitive fields are read without a null check once their column is found, matching the
    // fixed read paths.
    if (_cursorIndexOfPrice != -1) {
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
      _entity.setPrice(_tmpPrice);
    }
    final double _tmpCostPrice;
    if (_cursorIndexOfCostPrice != -1) {
      _tmpCostPrice = cursor.getDouble(_cursorIndexOfCostPrice);
      _entity.setCostPrice(_tmpCostPrice);
    }
    final double _tmpDiscount;
    if (_cursorIndexOfDiscount != -1) {
      _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
      _entity.setDiscount(_tmpDiscount);
    }
    final int _tmpCurrent_quantity;
    if (_cursorIndexOfCurrentQuantity != -1) {
      _tmpCurrent_quantity = cursor.getInt(_cursorIndexOfCurrentQuantity);
      _entity.setCurrent_quantity(_tmpCurrent_quantity);
    }
    final int _tmpInitial_quantity;
    if (_cursorIndexOfInitialQuantity != -1) {
      _tmpInitial_quantity = cursor.getInt(_cursorIndexOfInitialQuantity);
      _entity.setInitial_quantity(_tmpInitial_quantity);
    }
    final int _tmpInventory_check;
    if (_cursorIndexOfInventoryCheck != -1) {
      _tmpInventory_check = cursor.getInt(_cursorIndexOfInventoryCheck);
      _entity.setInventory_check(_tmpInventory_check);
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription != -1) {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    final String _tmpCustom_fields;
    if (_cursorIndexOfCustomFields != -1) {
      if (cursor.isNull(_cursorIndexOfCustomFields)) {
        _tmpCustom_fields = null;
      } else {
        _tmpCustom_fields = cursor.getString(_cursorIndexOfCustomFields);
      }
      _entity.setCustom_fields(_tmpCustom_fields);
    }
    final String _tmpImage;
    if (_cursorIndexOfImage != -1) {
      if (cursor.isNull(_cursorIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = cursor.getString(_cursorIndexOfImage);
      }
      _entity.setImage(_tmpImage);
    }
    // Flags are decoded with != 0 as elsewhere, but only if the column is present in the caller's
    // projection.
    final boolean _tmpIn_stock;
    if (_cursorIndexOfInStock != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfInStock);
      _tmpIn_stock = _tmp != 0;
      _entity.setIn_stock(_tmpIn_stock);
    }
    final boolean _tmpSales;
    if (_cursorIndexOfSales != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfSales);
      _tmpSales = _tmp_1 != 0;
      _entity.setSales(_tmpSales);
    }
    final boolean _tmpManage_stock;
    if (_cursorIndexOfManageStock != -1) {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfManageStock);
      _tmpManage_stock = _tmp_2 != 0;
      _entity.setManage_stock(_tmpManage_stock);
    }
    final Integer _tmpStock;
    // Stock keeps its nullable handling here too, so NULL stays null instead of turning into 0.
    if (_cursorIndexOfStock != -1) {
      if (cursor.isNull(_cursorIndexOfStock)) {
        _tmpStock = null;
      } else {
        _tmpStock = cursor.getInt(_cursorIndexOfStock);
      }
      _entity.setStock(_tmpStock);
    }
    final int _tmpRe_order;
    if (_cursorIndexOfReOrder != -1) {
      _tmpRe_order = cursor.getInt(_cursorIndexOfReOrder);
      _entity.setRe_order(_tmpRe_order);
    }
    final boolean _tmpPurchase_order;
    if (_cursorIndexOfPurchaseOrder != -1) {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfPurchaseOrder);
      _tmpPurchase_order = _tmp_3 != 0;
      _entity.setPurchase_order(_tmpPurchase_order);
    }
    final String _tmpPreferred_vendor;
    if (_cursorIndexOfPreferredVendor != -1) {
      if (cursor.isNull(_cursorIndexOfPreferredVendor)) {
        _tmpPreferred_vendor = null;
      } else {
        _tmpPreferred_vendor = cursor.getString(_cursorIndexOfPreferredVendor);
      }
      _entity.setPreferred_vendor(_tmpPreferred_vendor);
    }
    final boolean _tmpCombo;
    if (_cursorIndexOfCombo != -1) {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfCombo);
      _tmpCombo = _tmp_4 != 0;
      _entity.setCombo(_tmpCombo);
    }
    final boolean _tmpVariations;
    if (_cursorIndexOfVariations != -1) {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfVariations);
      _tmpVariations = _tmp_5 != 0;
      _entity.setVariations(_tmpVariations);
    }
    // The converter is called only when the column exists; an absent column leaves varieties
    // untouched rather than passing null to toProductVariants.
    if (_cursorIndexOfVarieties != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfVarieties)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfVarieties);
      }
      _entity.setVarieties(__roomConverters.toProductVariants(_tmp_6));
    }
    if (_cursorIndexOfStoreStock != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfStoreStock)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfStoreStock);
      }
      _entity.setStore_stock(__roomConverters.toTractionStoreStock(_tmp_7));
    }
    if (_cursorIndexOfCombos != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfCombos)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfCombos);
      }
      _entity.setCombos(__roomConverters.toProductComboItems(_tmp_8));
    }
    // The entity may be only partly filled when the caller's query selected a subset of columns;
    // callers must not assume every field came from the database.
    return _entity;
  }
}
