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

      // Version 1 with an empty onUpgrade: onCreate runs only when the database file is new, so a
      // changed sql never reaches existing databases.
      helper = new SQLiteOpenHelper(context,name,null,1) {
          @Override
          public void onCreate(SQLiteDatabase db) {
                db.execSQL(sql);
          }

          @Override
          public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

          }
      };
          db = helper.getReadableDatabase();
  }

    // 查询
    public Cursor Cookselect(String tableName, String whereClause, String mValue) {

        Cursor cursor;
        if (TextUtils.isEmpty(whereClause)) {//all
            String sql = "select * from " + tableName;
            cursor = db.rawQuery(sql, null);
        } else {
            // Only mValue is bound; table and column names go into the SQL text as given.
            String sql = "select * from " + tableName + " where " + whereClause + "=?";
            cursor = db.rawQuery(sql, new String[]{mValue});
        }
        return cursor;
    }

    //删除
    public void DeleteCook(String tableName, String whereClause, String mValue){

    String sql = "delete from " + tableName + " where " + whereClause + "=?";
    db.execSQL(sql, new String[]{mValue});


    }

    //增
    public SQLiteDatabase Insert(){

        if(db !=null){
            return db;
        }
        return null;
    }

    public void delete(String key,String type) {
        SQLiteDatabase db =helper.getReadableDatabase();
        // Uses the database name as the table name, so the two must match.
        db.execSQL("delete from "+this.name+" where " + key + "=?", new Object[]{type});
    }

}
