/*
 * Maps each page type to the Page class it builds, and several types share one class. createPage
 * makes a new instance through the class's no-argument constructor, prints the stack trace and
 * returns null if that fails.
 */
package com.talmevik;

public enum PageType {

  DEFAULT(DefaultPage.class),
  RATE(RatePage.class),
  AD(AdPage.class),
  LOADING_AD(LoadingAdPage.class),
  PHONE_MEDIA(PhoneMediaPage.class),

  AUTO_CLEAN(CleanPage.class),
  CHARGING(CleanPage.class),
  SWIPE(CleanPage.class),
  TRASH(CleanPage.class),

  COOLER(PowerPage.class),
  POWER(PowerPage.class),
  BOOSTER(PowerPage.class);

  Class<? extends Page> pageClass;

  PageType(Class<? extends Page> pageClass) {
    this.pageClass = pageClass;
  }

  public Page createPage() {
    try {
      return pageClass.newInstance();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }
}
