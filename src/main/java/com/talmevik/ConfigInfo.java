/*
 * Mutable holder for four text settings; only setters exist here, so this class writes the values
 * but never reads them.
 */
package com.talmevik;

public class ConfigInfo {
  private String title;
  private String message;
  private String url;
  private String label;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
