/*
 * Defines exactly two wall values, LEFT and RIGHT, with no other members.
 */
package com.dravivo.common.ui.component.bubble.view

enum class Wall {
  LEFT,
  RIGHT
}
