/*
 * A profile fragment that inherits all of its behaviour from BaseProfileFragment.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

class MainProfileFragment : BaseProfileFragment()
