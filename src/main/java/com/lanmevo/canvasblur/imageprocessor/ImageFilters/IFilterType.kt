/*
 * Open generic class with no members, carrying only its type parameter.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

open class IFilterType<T>
