/*
 * Makes sure cat_sounds holds one row with parent_id '-1' and one with '-2'. Each row is inserted
 * only when its select returns zero rows, and a null cursor skips the insert, so running this
 * again adds nothing.
 */
package com.alrivo.moharamsounds;

import android.database.Cursor;

class DefaultCategoriesInserter
  implements Runnable
{
  DefaultCategoriesInserter(ActivityHome home){
    this.home = home;
  };
  final ActivityHome home;
  
  public void run()
  {
    Cursor cursor = G.database.select("cat_sounds","parent_id='-1'");
    if ((cursor != null) && (cursor.getCount() == 0)) {
      G.database.execSql("Insert into cat_sounds (title, parent_id) VALUES ('" + "آهنگهای محرم" + "', '-1')");
    }
    if (cursor != null)
      cursor.close();
    
    Cursor cursor2 = G.database.select("cat_sounds","parent_id='-2'");
    if ((cursor2 != null) && (cursor2.getCount() == 0)) {
      G.database.execSql("Insert into cat_sounds (title, parent_id) VALUES ('" + "مداحی تصویری" + "', '-2')");
    }
    if (cursor2 != null)
      cursor2.close();
  }
}
