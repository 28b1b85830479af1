package br.com.velrerix.presentation.di

import org.koin.core.module.Module
import org.koin.dsl.module

// The view model definitions are declared by ViewModelModulesDeclaration.
val viewModelModules: Module = module(moduleDeclaration = ViewModelModulesDeclaration)
