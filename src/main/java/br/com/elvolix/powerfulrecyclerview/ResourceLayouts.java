/*
 * Names one fixed int identifier, template_layout, for callers to reference.
 */
package br.com.elvolix.powerfulrecyclerview;

public final class ResourceLayouts {
  public static final int template_layout = 2131558745;
}
