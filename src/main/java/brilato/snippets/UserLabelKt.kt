@file:JvmName("UserLabelKt")

package brilato.snippets

// Counter used to name user labels of open classes
internal var userLabelCount = 0
