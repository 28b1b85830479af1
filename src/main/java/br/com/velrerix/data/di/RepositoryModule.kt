package br.com.velrerix.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Instance of repository modules.
 */
val repositoryModules: Module = module(moduleDeclaration = RepositoryModulesDeclaration)
