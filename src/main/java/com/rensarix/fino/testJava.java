/*
 * Static Gson helpers that turn JSON text into typed lists, plus a demonstration routine that
 * prints timestamp, URL-pattern and date-format results to standard output.
 */
package com.rensarix.fino;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rensarix.baselibrary.utils.DateUtils;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public class testJava {


  /**
   * Parses into an array type such as Foo[].class and wraps it with Arrays.asList, giving a
   * fixed-size list backed by that array: set works, but add and remove throw
   * UnsupportedOperationException.
   */
  public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {

    T[] arr = new Gson().fromJson(json, clazz);
    return Arrays.asList(arr);
  }

  /**
   * T is erased at runtime, so the text is first read as a list of JsonObject and each element is
   * then converted to clazz. Every element must be a JSON object; the result is an ArrayList in
   * input order.
   */
  public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
    Type type = new TypeToken<List<JsonObject>>() {
    }.getType();
    List<JsonObject> jsonObjects = new Gson().fromJson(json, type);
    List<T> arrayList = new ArrayList<>();
    for (JsonObject jsonObject : jsonObjects) {

      arrayList.add(new Gson().fromJson(jsonObject, clazz));
    }
    return arrayList;
  }

  public void doNothing(String[] args) {}


  /**
   * 打印指定日期所在月份的第一天和最后一天时间戳
   */
  public static void runDemo(String[] args) throws Exception {
    // The argument is a count of days from the epoch; the month and both timestamps follow from
    // it.
    LocalDate localDate = LocalDate.ofEpochDay(19826);


    // 设为所在月份的第1天
    LocalDate firstDayOfMonth = localDate.withDayOfMonth(1);

    // Midnight is converted at a fixed +08:00 offset, giving 28800 seconds less than midnight UTC
    // on the same day.
    long firstDayTimestamp = firstDayOfMonth.atStartOfDay()
      .toEpochSecond(ZoneOffset.of("+08:00"));


    // 所在月份的最后一天
    LocalDate lastDayOfMonth = localDate.with(TemporalAdjusters.lastDayOfMonth());
    long lastDayTimestamp = lastDayOfMonth.atTime(23, 59, 59)
      .toEpochSecond(ZoneOffset.of("+08:00"));

    // 打印结果
    System.out.println("随机月份的第一天时间戳: " + firstDayTimestamp);
    System.out.println("随机月份的最后一天时间戳: " + lastDayTimestamp);
    System.out.println("=====");

    try {

      String url = "http://invoice.example/ypt/qrcodeDzfp/bwKp/szzp?a=DA2A0B0C0000000000000131901005072023122520231225030ts0623A00&b=\n" +
        "\n" +
        "\n";

      Pattern pattern = Pattern.compile("^(http|https)://.*");
      Matcher matcher = pattern.matcher(url.replaceAll("\n",""));
      boolean matches = matcher.matches();

      System.out.println(matches+"----");


      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      Date date = dateFormat.parse("2022-03-11");
      System.out.println(dateFormat.format(date));
      SimpleDateFormat dd = new SimpleDateFormat("yyyy年MM月dd日");
      System.out.println(dd.format(date));

      Calendar calendar= DateUtils.toCalendar(date);
      int year = calendar.get(Calendar.YEAR);
      System.out.println(year);
      // Calendar.MONTH counts from 0, so this prints one less than the month in the parsed text.
      System.out.println(calendar.get(Calendar.MONTH));
      System.out.println(calendar.get(Calendar.DATE));


    } catch (Exception e) {
      // Any failure, such as a ParseException, is rethrown wrapped in a new Exception with the
      // original as its cause.
      throw  new Exception(e);
    }

  }


}
