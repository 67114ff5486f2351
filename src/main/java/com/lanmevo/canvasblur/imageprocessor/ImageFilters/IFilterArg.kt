/*
 * Marker interface with no members; it types the argument objects that filter constructors accept.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

interface IFilterArg
