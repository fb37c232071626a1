/*
 * Wraps one SQLite database file at version 1, whose schema is the SQL passed to the constructor
 * and runs only when the file is first created. onUpgrade does nothing, so a changed schema string
 * has no effect on an existing file. Queries and deletes then run on the database opened during
 * construction.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class SQLCreate {

    private String name;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public SQLCreate(Context context,String name,final String sql){
       this.name=name;

      helper = new SQLiteOpenHelper(context,name,null,1) {
          @Override
          public void onCreate(SQLiteDatabase db) {
                db.execSQL(sql);
          }

          @Override
          public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

          }
      };
          // Opening here runs onCreate at once for a new file and does the disk work on the
          // calling thread.
          db = helper.getReadableDatabase();
  }

    // 查询
    public Cursor select(String tableName, String column, String value) {

        Cursor cursor;
        if (TextUtils.isEmpty(column)) {//all
            String sql = "select * from " + tableName;
            cursor = db.rawQuery(sql, null);
        } else {
            // Only value is bound; table and column names go into the SQL text as given.
            String sql = "select * from " + tableName + " where " + column + "=?";
            // The caller owns the returned cursor and must close it.
            cursor = db.rawQuery(sql, new String[]{value});
        }
        return cursor;
    }

    //删除
    public void deleteFrom(String tableName, String column, String value){

    String sql = "delete from " + tableName + " where " + column + "=?";
    db.execSQL(sql, new String[]{value});


    }

    //增
    public SQLiteDatabase getDatabase(){

        if(db !=null){
            return db;
        }
        return null;
    }

    public void delete(String column,String value) {
        SQLiteDatabase db =helper.getReadableDatabase();
        // The database name is also used as the table name here, so this works only when a table
        // with that name exists.
        db.execSQL("delete from "+this.name+" where " + column + "=?", new Object[]{value});
    }

}
